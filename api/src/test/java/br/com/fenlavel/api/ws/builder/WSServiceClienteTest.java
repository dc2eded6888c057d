/*
 * A single ServidorWS serves the whole class; the test reads the entire body returned by execute
 * and looks for the expected nome element in it.
 */
package br.com.fenlavel.api.ws.builder;

import static org.junit.Assert.assertTrue;

import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.junit.ClassRule;
import org.junit.Test;

/**
 * With fenlavel's WSServiceTest, which runs here too.
 */
public class WSServiceClienteTest {

	@ClassRule
	public static ServidorWS servidor = new ServidorWS();

	@Test
	public void executeDevolveOCorpoDaResposta() throws Exception {
		// The client is closed only after ler has consumed the response stream.
		try (CloseableHttpClient cliente = HttpClientBuilder.create().build()) {
			assertTrue(ServidorWS.ler(servidor.servico("buscar", "xml").execute(cliente)).contains("<nome>João</nome>"));
		}
	}
}
