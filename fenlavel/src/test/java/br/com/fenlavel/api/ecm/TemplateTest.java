/*
 * Exercises document templates through ECMFactory.template(): creation with category, description
 * and PDF signing flag, lookup by id and identifier, listing per profile and deletion. The
 * no-argument criarTemplate records "Fenlavel BPM" as author, while null or user-level authors are
 * refused. Deletion is expected to fail while the template has documents, and a category given to
 * a template must already exist on the server.
 */
package br.com.fenlavel.api.ecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import br.com.docsys.ecm.client.builder.template.CategoriaBuilder;
import br.com.docsys.ecm.client.dto.Profile;
import br.com.docsys.ecm.client.dto.template.Categoria;
import br.com.docsys.ecm.client.dto.template.DocTemplate;
import br.com.fenlavel.api.exception.CategoriaException;
import br.com.fenlavel.api.exception.IdInvalidoException;
import br.com.fenlavel.api.exception.IdentificadorInvalidoException;
import br.com.fenlavel.api.exception.ProfileException;
import br.com.fenlavel.api.exception.TemplateException;
import br.com.fenlavel.api.factory.ECMFactory;

import java.io.File;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TemplateTest {

	@ClassRule
	public static ServidorEmTeste servidor = new ServidorEmTeste();

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	@Test
	public void criaComCategoriaEBuscaPorIdEIdentificador() throws Exception {
		Categoria categoria = ECMFactory.categoria().criarCategoria().comNome("Jurídico").salvar();
		// comCategoria takes the saved Categoria, whose id is what links the two.
		DocTemplate template = ECMFactory.template().criarTemplate().comNome("Contrato").comIdentificador("contrato").comDescricao("Contratos assinados")
				.comAssinaturaAtivaDePDF(true).comCategoria(categoria).salvar();
		assertEquals(categoria.getId(), template.getCategorias().get(0).getId());
		assertEquals(Boolean.TRUE, template.getPdfSignedEnabled());
		assertEquals("Contratos assinados", template.getDesc());
		// The default author name is checked as exact text.
		assertEquals("Fenlavel BPM", template.getAuthor().getName());
		assertEquals("Contrato", ECMFactory.template().buscar(template.getId().getValue()).getName());
		assertEquals(template.getId(), ECMFactory.template().buscar("contrato").getId());
	}

	@Test
	public void listaParaProfileDeSistemaEExclui() throws Exception {
		Profile sistema = ECMFactory.profile().criarProfileAtosBPM();
		DocTemplate template = ECMFactory.template().criarTemplate().comNome("Temporário").salvar();
		// Searches the whole listing, because earlier tests in the class may have created other
		// templates that the system profile also sees.
		assertTrue(ECMFactory.template().buscarTemplatePorProfile(sistema).stream().anyMatch(t -> t.getId().equals(template.getId())));
		ECMFactory.template().excluir(sistema, template.getId().getValue());
		// After deletion, buscar returns null rather than throwing.
		assertNull(ECMFactory.template().buscar(template.getId().getValue()));
	}

	@Test(expected = TemplateException.class)
	public void templateComDocumentosNaoEExcluido() throws Exception {
		Long id = ECMFactory.template().criarTemplate().comNome("Com documentos").salvar().getId().getValue();
		File arquivo = pasta.newFile("nota.txt");
		// The file is empty, yet the document made from it is enough to block deleting its
		// template.
		ECMFactory.documento().criarDocumento(arquivo, id).salvar();
		ECMFactory.template().excluir(ECMFactory.profile().criarProfileAtosBPM(), id);
	}

	@Test
	public void identificadorDuplicadoECategoriaDesconhecida() throws Exception {
		ECMFactory.template().criarTemplate().comNome("Nota").comIdentificador("nota").salvar();
		// A duplicate template identifier is reported as CategoriaException, the same type as the
		// unknown category below.
		assertThrows(CategoriaException.class, () -> ECMFactory.template().criarTemplate().comNome("Outra nota").comIdentificador("nota").salvar());
		// The category is built locally with id 999, which no saved category has, so creation
		// fails with "Categoria não encontrada".
		Categoria desconhecida = new CategoriaBuilder().build();
		desconhecida.setId(new Categoria.CategoriaId(999L));
		CategoriaException erro = assertThrows(CategoriaException.class, () -> ECMFactory.template().criarTemplate().comNome("Sem categoria").comCategoria(desconhecida).salvar());
		assertEquals("Categoria não encontrada", erro.getMessage());
	}

	@Test
	public void autorNuloOuUsuarioRecusado() throws Exception {
		Profile usuario = ProfileTest.usuario("carla");
		assertThrows(ProfileException.class, () -> ECMFactory.template().criarTemplate(null).comNome("Recusado").salvar());
		assertThrows(ProfileException.class, () -> ECMFactory.template().criarTemplate(usuario).comNome("Recusado").salvar());
		// Expected to fail on the user author whether or not template 1 exists.
		assertThrows(ProfileException.class, () -> ECMFactory.template().excluir(usuario, 1L));
		assertThrows(ProfileException.class, () -> ECMFactory.template().buscarTemplatePorProfile(null));
	}

	@Test
	public void nomeIdEIdentificadorVerificados() {
		// A blank name gives TemplateException, while a zero id and an empty identifier fail the
		// same way as for categories.
		assertThrows(TemplateException.class, () -> ECMFactory.template().criarTemplate().comNome(" ").salvar());
		assertThrows(IdInvalidoException.class, () -> ECMFactory.template().buscar(0L));
		assertThrows(IdentificadorInvalidoException.class, () -> ECMFactory.template().buscar(""));
	}
}
