/*
 * Checks that execute returns the raw response body, here XML containing the echoed name.
 */
package br.com.fenlavel.api.ws.builder;

import static org.junit.Assert.assertTrue;

import org.junit.ClassRule;
import org.junit.Test;

public class WSServiceExecuteTest {

	@ClassRule
	public static ServidorWS servidor = new ServidorWS();

	@Test
	public void executeDevolveOCorpoDaResposta() throws Exception {
		assertTrue(ServidorWS.ler(servidor.servico("buscar", "xml").execute()).contains("<nome>João</nome>"));
	}
}
