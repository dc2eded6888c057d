/*
 * Tests WSService's XML and JSON calls against ServidorWS: typed and map-based reading, error
 * replies, refusal of XML that names a class from outside the project, release of connections, and
 * empty or unreachable targets.
 */
package br.com.fenlavel.api.ws.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.fenlavel.api.ws.builder.ServidorWS.Pessoa;
import br.com.fenlavel.api.ws.exception.CommunicationException;
import br.com.fenlavel.api.ws.exception.DeserializationException;
import br.com.fenlavel.api.ws.exception.InvalidArgumentException;
import br.com.fenlavel.api.ws.response.WSResponse;

import com.sun.management.UnixOperatingSystemMXBean;

import java.io.ByteArrayInputStream;
import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.codehaus.jackson.type.TypeReference;
import org.junit.ClassRule;
import org.junit.Test;

/**
 * Runs in fenlavel and, against its own WSService, in api.
 */
public class WSServiceTest {

	@ClassRule
	public static ServidorWS servidor = new ServidorWS();

	@Test
	public void executeXMLLeAPessoaRespondida() throws Exception {
		WSResponse<Pessoa> resposta = servidor.servico("buscar", "xml").executeXML();
		Pessoa pessoa = resposta.getResponseObject();
		assertFalse(resposta.hasRequestError());
		assertEquals("João", pessoa.getNome());
		assertEquals("buscar", pessoa.getMetodo());
	}

	@Test
	public void executeJSONLeAPessoaComoMapa() throws Exception {
		// Without a TypeReference, the JSON body is expected to come back as a map keyed by field
		// name.
		Map<String, String> pessoa = servidor.servico("buscar", "json").executeJSON().getResponseObject();
		assertEquals("João", pessoa.get("nome"));
	}

	@Test
	public void executeJSONComTypeReferenceLeOTipoPedido() throws Exception {
		// The anonymous subclass keeps Pessoa as a type argument at run time, so executeJSON can
		// bind the body to it.
		WSResponse<Pessoa> resposta = servidor.servico("buscar", "json").executeJSON(new TypeReference<Pessoa>() {
		});
		Pessoa pessoa = resposta.getResponseObject();
		assertEquals("João", pessoa.getNome());
	}

	@Test
	public void respostaDeErroMantemAFlagEAMensagem() throws Exception {
		WSResponse<?> xml = servidor.servico("erro", "xml").executeXML();
		WSResponse<?> json = servidor.servico("erro", "json").executeJSON();
		for (WSResponse<?> resposta : new WSResponse<?>[] { xml, json }) {
			assertTrue(resposta.hasRequestError());
			assertEquals("Falhou: João", resposta.getErrorMessage());
		}
	}

	@Test(expected = DeserializationException.class)
	public void xmlComTipoForaDoProjetoERecusado() throws Exception {
		// The XML names a class from the HTTP library as responseObject, and fromXML must refuse
		// it.
		WSUtil.fromXML(new ByteArrayInputStream(("<br.com.fenlavel.api.ws.response.WSResponse><responseObject class=\"org.apache.http.message.BasicNameValuePair\">"
				+ "<name>nome</name><value>João</value></responseObject></br.com.fenlavel.api.ws.response.WSResponse>").getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	public void chamadasLiberamAsConexoes() throws Exception {
		// The cast works only on Unix JVMs, where the descriptor count is available.
		UnixOperatingSystemMXBean sistema = (UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
		long abertos = sistema.getOpenFileDescriptorCount();
		for (int i = 0; i < 30; i++) {
			servidor.servico("buscar", "xml").executeXML();
			try {
				// Asking for XML from a JSON body fails to deserialize; the exception is swallowed
				// so the loop also checks that failed calls release their connection.
				servidor.servico("buscar", "json").executeXML();
			} catch (DeserializationException e) {
			}
		}
		// 60 calls must add fewer than 30 open descriptors, so a leak on every call, or on every
		// failing call, exceeds the bound.
		assertTrue(sistema.getOpenFileDescriptorCount() - abertos < 30);
	}

	@Test(expected = InvalidArgumentException.class)
	public void metodoVazioEInvalido() throws Exception {
		servidor.servico("", "xml").executeXML();
	}

	@Test(expected = CommunicationException.class)
	public void servidorInalcancavel() throws Exception {
		int portaFechada;
		// Binding to port 0 and then closing the socket yields a port that was just free and is
		// most likely closed when the call runs.
		try (ServerSocket socket = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
			portaFechada = socket.getLocalPort();
		}
		// The base URL here has no trailing slash, unlike the one in servico.
		new WSService("http://127.0.0.1:" + portaFechada).toMethod("buscar").executeXML();
	}
}
