/*
 * Exercises document creation, reading, deletion, signature queries and folder placement through
 * ECMFactory.documento(), against the ECM server that is started once per class. criarTemplate
 * creates one template, "nota-fiscal" with fields "unidade" and "valor", and every test shares it
 * through static fields. Each document's content comes from a file written into a per-test
 * temporary folder. Files are then addressed by their uniqueId, which lerArquivo, excluir and the
 * signature queries take. Signatures are written straight onto the server object, so the API's
 * queries have data to report.
 */
package br.com.fenlavel.api.ecm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import br.com.docsys.ecm.client.dto.FileInsertion;
import br.com.docsys.ecm.client.dto.document.Document;
import br.com.docsys.ecm.client.dto.document.Pasta;
import br.com.docsys.ecm.client.dto.file.DocFileFormato;
import br.com.docsys.ecm.client.dto.template.DocTemplate;
import br.com.fenlavel.api.exception.ArquivoInvalidoException;
import br.com.fenlavel.api.exception.ArquivoNaoEncontratoException;
import br.com.fenlavel.api.exception.CodigoArquivoInvalidoException;
import br.com.fenlavel.api.exception.DocumentoBloqueadoException;
import br.com.fenlavel.api.exception.PastaException;
import br.com.fenlavel.api.exception.TemplateNaoEncontradoException;
import br.com.fenlavel.api.exception.UniqueIdInvalidoException;
import br.com.fenlavel.api.factory.ECMFactory;
import br.com.fenlavel.control.interfaces.ecm.DocumentBOInterface;
import br.com.fenlavel.factory.BusinessFactoryECM;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DocumentoTest {

	@ClassRule
	public static ServidorEmTeste servidor = new ServidorEmTeste();

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	/**
	 * Set once by criarTemplate before any test runs; the helpers read its id.
	 */
	private static DocTemplate template;
	/**
	 * Kept so that tests can key metadata by this field's numeric id; "valor" is reached only
	 * through its identifier.
	 */
	private static DocTemplate.Field unidade;

	@BeforeClass
	public static void criarTemplate() throws Exception {
		template = ECMFactory.template().criarTemplate().comNome("Nota fiscal").comIdentificador("nota-fiscal").salvar();
		unidade = servidor.ecm.adicionarCampo(template.getId().getValue(), "unidade");
		servidor.ecm.adicionarCampo(template.getId().getValue(), "valor");
	}

	private File arquivo(byte[] conteudo) throws IOException {
		// newFile refuses a name that already exists, so this helper can run at most once per
		// test; each test gets a fresh folder.
		File arquivo = pasta.newFile("nota.fiscal.pdf");
		Files.write(arquivo.toPath(), conteudo);
		return arquivo;
	}

	private Document criar() throws Exception {
		// The stored content is the four UTF-8 bytes of "Nota".
		return ECMFactory.documento().criarDocumento(arquivo("Nota".getBytes("UTF-8")), template.getId().getValue()).salvar();
	}

	private static byte[] ler(InputStream entrada) throws IOException {
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		// Collects every byte until read returns -1, so the whole stream is drained however the
		// server splits it.
		for (int b = entrada.read(); b != -1; b = entrada.read()) {
			saida.write(b);
		}
		return saida.toByteArray();
	}

	@Test
	public void criaComMetadadosPeloIdDoCampo() throws Exception {
		Map<String, String> metadados = new HashMap<>();
		// Keys here are field ids written as decimal strings; "999" names no field, and the test
		// expects it to be dropped, which leaves one entry.
		metadados.put(String.valueOf(unidade.getId().getValue()), "Bauru");
		metadados.put("999", "Sem campo");
		Document documento = ECMFactory.documento().criarDocumento(arquivo(new byte[0]), template.getId().getValue()).criarMetadados(metadados).salvar();
		assertEquals(1, documento.getMetaData().length);
		assertEquals(unidade.getId(), documento.getMetaData()[0].getField().getId());
		assertEquals("Bauru", documento.getMetaData()[0].getValue());
	}

	@Test
	public void criaComIdentificadorEMetadadosPeloIdentificadorDoCampo() throws Exception {
		// When the document is created by template identifier, metadata keys are field identifiers
		// rather than ids.
		Document documento = ECMFactory.documento().criarDocumentoComIdentificador(arquivo(new byte[0]), "nota-fiscal")
				.criarMetadados(Collections.singletonMap("valor", "10.25")).salvar();
		assertEquals(template.getId(), documento.getDocTemplateId());
		assertEquals("valor", documento.getMetaData()[0].getField().getIdentificador());
		assertEquals("10.25", documento.getMetaData()[0].getValue());
	}

	@Test
	public void leOConteudoDeVariosBlocos() throws Exception {
		// A fixed seed of 7 gives the same 200000 bytes on every run; comparing whole arrays
		// checks that all blocks come back complete and in order.
		byte[] conteudo = new byte[200000];
		new Random(7).nextBytes(conteudo);
		Document documento = ECMFactory.documento().criarDocumento(arquivo(conteudo), template.getId().getValue()).salvar();
		assertArrayEquals(conteudo, ler(ECMFactory.documento().lerArquivo(documento.getDocFile().getUniqueId())));
	}

	@Test(expected = ArquivoNaoEncontratoException.class)
	public void excluidoNaoSeLeMais() throws Exception {
		// excluir and lerArquivo take the file's uniqueId, not the document id.
		String uniqueId = criar().getDocFile().getUniqueId();
		ECMFactory.documento().excluir(uniqueId);
		ECMFactory.documento().lerArquivo(uniqueId);
	}

	@Test
	public void verificaSeEstaAssinado() throws Exception {
		String uniqueId = criar().getDocFile().getUniqueId();
		assertFalse(ECMFactory.documento().verificarSeDocumentoEstaAssinado(uniqueId));
		// The signature is recorded directly on the server, so the second query sees a signature
		// that the first one did not.
		servidor.ecm.registrarAssinatura(uniqueId, "maria");
		assertTrue(ECMFactory.documento().verificarSeDocumentoEstaAssinado(uniqueId));
	}

	@Test
	public void obtemQuemAssinou() throws Exception {
		String uniqueId = criar().getDocFile().getUniqueId();
		servidor.ecm.registrarAssinatura(uniqueId, "maria");
		servidor.ecm.registrarAssinatura(uniqueId, "jose");
		// Signers must come back in the order in which they were recorded.
		assertArrayEquals(new String[] { "maria", "jose" }, ECMFactory.documento().obterUsuariosQueAssinaramArquivo(uniqueId));
	}

	@Test
	public void adicionaNaPasta() throws Exception {
		Document documento = criar();
		Pasta destino = ECMFactory.pasta().criarPasta().comNome("Notas").salvar();
		// The system profile is accepted as the author of the move, while a null author below
		// raises PastaException.
		ECMFactory.documento().adicionarDocumentoNaPasta(ECMFactory.profile().criarProfileAtosBPM(), documento.getId(), destino.getId());
		// get(0) assumes that the new folder holds only this document.
		assertEquals(documento.getId(), ECMFactory.pasta().buscar(destino.getId().getValue()).getDocumentos().get(0));
		assertThrows(PastaException.class, () -> ECMFactory.documento().adicionarDocumentoNaPasta(null, documento.getId(), destino.getId()));
	}

	@Test
	public void arquivoNuloOuInexistente() {
		// A null file is reported as invalid, and a path that does not exist as not found.
		assertThrows(ArquivoInvalidoException.class, () -> ECMFactory.documento().criarDocumento(null, template.getId().getValue()).salvar());
		File inexistente = new File(pasta.getRoot(), "inexistente.pdf");
		assertThrows(ArquivoNaoEncontratoException.class, () -> ECMFactory.documento().criarDocumento(inexistente, template.getId().getValue()).salvar());
	}

	@Test
	public void templateDesconhecido() throws Exception {
		File arquivo = arquivo(new byte[0]);
		// Neither id 999 nor "desconhecido" is expected to match a template on this class's
		// server.
		assertThrows(TemplateNaoEncontradoException.class, () -> ECMFactory.documento().criarDocumento(arquivo, 999L).salvar());
		assertThrows(TemplateNaoEncontradoException.class, () -> ECMFactory.documento().criarDocumentoComIdentificador(arquivo, "desconhecido").salvar());
	}

	@Test
	public void codigoEmBranco() {
		// lerArquivo reports a blank code with its own exception, while both signature queries use
		// UniqueIdInvalidoException for empty and null.
		assertThrows(CodigoArquivoInvalidoException.class, () -> ECMFactory.documento().lerArquivo(" "));
		assertThrows(UniqueIdInvalidoException.class, () -> ECMFactory.documento().verificarSeDocumentoEstaAssinado(""));
		assertThrows(UniqueIdInvalidoException.class, () -> ECMFactory.documento().obterUsuariosQueAssinaramArquivo(null));
	}

	@Test(expected = DocumentoBloqueadoException.class)
	public void documentoAindaEmCriacaoNaoEExcluido() throws Exception {
		// Drops below the API to the business layer to get a document whose insertion was only
		// opened; the test expects excluir on its file to raise DocumentoBloqueadoException.
		DocumentBOInterface documentBO = new BusinessFactoryECM().getDocumentBO();
		FileInsertion insercao = documentBO.createDocument(ECMFactory.profile().criarProfileAtosBPM(), template.getId(), "aberto.pdf", new DocFileFormato.Type("pdf"), null);
		ECMFactory.documento().excluir(documentBO.getDocumentById(insercao.getDocumentId()).getDocFile().getUniqueId());
	}
}
