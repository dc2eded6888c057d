/*
 * Local HTTP server for WSService tests, started once per class on a free loopback port. responder
 * reads the form-encoded body, takes the method name from the path and builds the reply with
 * WSUtil. servico builds the matching client call, so tests choose only the method and the format.
 */
package br.com.fenlavel.api.ws.builder;

import br.com.fenlavel.api.ws.exception.CommunicationException;
import br.com.fenlavel.api.ws.exception.SerializationException;
import br.com.fenlavel.api.ws.response.WSResponse;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.junit.rules.ExternalResource;

/**
 * Servidor HTTP em 127.0.0.1 que responde a POST /ws/<metodo> com WSUtil: "erro" dá uma resposta
 * de erro, os outros métodos uma Pessoa com o nome recebido; em JSON quando formato=json, senão XML.
 */
public class ServidorWS extends ExternalResource {

	/**
	 * Bean with getters and setters so that the XML and JSON serializers can write and rebuild it;
	 * metodo echoes the path segment so tests can check routing.
	 */
	public static class Pessoa {
		private String nome;
		private String metodo;

		public String getNome() {
			return nome;
		}

		public void setNome(String nome) {
			this.nome = nome;
		}

		public String getMetodo() {
			return metodo;
		}

		public void setMetodo(String metodo) {
			this.metodo = metodo;
		}
	}

	private HttpServer servidor;

	@Override
	protected void before() throws IOException {
		// Port 0 makes the system pick a free port, which servico reads back; backlog 0 means the
		// default.
		servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		servidor.createContext("/ws/", this::responder);
		servidor.start();
	}

	@Override
	protected void after() {
		servidor.stop(0);
	}

	private void responder(HttpExchange troca) throws IOException {
		Map<String, String> parametros = new HashMap<>();
		for (NameValuePair par : URLEncodedUtils.parse(ler(troca.getRequestBody()), StandardCharsets.UTF_8)) {
			parametros.put(par.getName(), par.getValue());
		}
		// For "/ws/buscar" this yields "buscar".
		String metodo = troca.getRequestURI().getPath().substring("/ws/".length());
		Pessoa pessoa = new Pessoa();
		pessoa.setNome(parametros.get("nome"));
		pessoa.setMetodo(metodo);
		WSResponse<Pessoa> resposta = "erro".equals(metodo) ? WSUtil.<Pessoa>error("Falhou: " + pessoa.getNome()) : WSUtil.<Pessoa>success(pessoa);
		try {
			// Status 200 is sent for the "erro" reply as well, so the error is visible only inside
			// the serialized body; the declared length must equal the bytes written.
			byte[] corpo = ("json".equals(parametros.get("formato")) ? resposta.toJSON() : resposta.toXML()).getBytes(StandardCharsets.UTF_8);
			troca.sendResponseHeaders(200, corpo.length);
			troca.getResponseBody().write(corpo);
		} catch (SerializationException e) {
			throw new IOException(e);
		}
		// Closing the exchange finishes the response so that the client receives the full body.
		troca.close();
	}

	/** Chamada com os parâmetros nome=João e formato; a base termina em "/", que WSService tira. */
	public WSService servico(String metodo, String formato) throws CommunicationException {
		// The port comes from the running server, so before must already have run.
		return new WSService("http://127.0.0.1:" + servidor.getAddress().getPort() + "/").toMethod(metodo)
				.withParameters(Arrays.asList(new BasicNameValuePair("nome", "João"), new BasicNameValuePair("formato", formato)));
	}

	public static String ler(InputStream entrada) {
		try (Scanner leitor = new Scanner(entrada, "UTF-8")) {
			// "\\A" matches only at the start of input, so one next() returns the whole stream; an
			// empty stream has no token and yields "".
			return leitor.useDelimiter("\\A").hasNext() ? leitor.next() : "";
		}
	}
}
