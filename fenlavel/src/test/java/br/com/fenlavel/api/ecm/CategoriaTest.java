/*
 * Exercises the category API from ECMFactory against the ECM server that the class rule starts
 * once for the whole class. Categories are built fluently, saved with salvar and read back by raw
 * id, typed id and text identifier. The other tests expect blank names, reused identifiers, null
 * or user-level authors and invalid keys each to raise a specific exception.
 */
package br.com.fenlavel.api.ecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import br.com.docsys.ecm.client.dto.template.Categoria;
import br.com.fenlavel.api.exception.CategoriaException;
import br.com.fenlavel.api.exception.IdInvalidoException;
import br.com.fenlavel.api.exception.IdentificadorInvalidoException;
import br.com.fenlavel.api.exception.ProfileException;
import br.com.fenlavel.api.factory.ECMFactory;

import org.junit.ClassRule;
import org.junit.Test;

public class CategoriaTest {

	@ClassRule
	public static ServidorEmTeste servidor = new ServidorEmTeste();

	@Test
	public void criaComPaiEBuscaPorIdEIdentificador() throws Exception {
		// The parent is saved first so that it has a generated id when comPai links the child to
		// it.
		Categoria pai = ECMFactory.categoria().criarCategoria().comNome("Financeiro").comIdentificador("financeiro").salvar();
		Categoria filha = ECMFactory.categoria().criarCategoria().comNome("Notas").comIdentificador("notas").comDescricao("Notas fiscais").comPai(pai).salvar();
		assertEquals(pai.getId(), filha.getParentId());
		// buscar is overloaded: this call passes the raw Long, the next passes the CategoriaId
		// wrapper and the one after passes the text identifier.
		assertEquals("Notas", ECMFactory.categoria().buscar(filha.getId().getValue()).getNome());
		assertEquals("Notas fiscais", ECMFactory.categoria().buscar(filha.getId()).getDesc());
		assertEquals(filha.getId(), ECMFactory.categoria().buscar("notas").getId());
	}

	@Test
	public void nomeEmBrancoEIdentificadorDuplicado() throws Exception {
		assertThrows(CategoriaException.class, () -> ECMFactory.categoria().criarCategoria().comNome("  ").salvar());
		ECMFactory.categoria().criarCategoria().comNome("RH").comIdentificador("rh").salvar();
		// Reusing "rh" must fail with this exact message text.
		CategoriaException erro = assertThrows(CategoriaException.class, () -> ECMFactory.categoria().criarCategoria().comNome("Outro RH").comIdentificador("rh").salvar());
		assertEquals("Não foi possível criar a Categoria, o Identificador já existe", erro.getMessage());
	}

	@Test
	public void autorNuloOuUsuarioRecusado() throws Exception {
		// Null and a plain user profile are both refused as author; the no-argument criarCategoria
		// supplies an author that is accepted.
		assertThrows(ProfileException.class, () -> ECMFactory.categoria().criarCategoria(null).comNome("Recusada").salvar());
		assertThrows(ProfileException.class, () -> ECMFactory.categoria().criarCategoria(ProfileTest.usuario("bia")).comNome("Recusada").salvar());
	}

	@Test
	public void chavesVerificadas() {
		// Zero and a null CategoriaId count as invalid ids; a blank string fails the identifier
		// check instead.
		assertThrows(IdInvalidoException.class, () -> ECMFactory.categoria().buscar(0L));
		assertThrows(IdInvalidoException.class, () -> ECMFactory.categoria().buscar((Categoria.CategoriaId) null));
		assertThrows(IdentificadorInvalidoException.class, () -> ECMFactory.categoria().buscar(" "));
	}
}
