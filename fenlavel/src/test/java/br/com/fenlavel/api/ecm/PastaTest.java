/*
 * Exercises folder creation, lookup, renaming and deletion through ECMFactory.pasta() against the
 * ECM server that is started per class. The criar helper gives every folder the same description
 * and an optional parent id, with null making a root folder. Tests cover read-only inheritance,
 * exact versus case-insensitive name search, deletion that reaches subfolders, and the checks on
 * ids and names.
 */
package br.com.fenlavel.api.ecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import br.com.docsys.ecm.client.dto.document.Pasta;
import br.com.fenlavel.api.exception.IdInvalidoException;
import br.com.fenlavel.api.exception.NomeInvalidoException;
import br.com.fenlavel.api.exception.PastaException;
import br.com.fenlavel.api.factory.ECMFactory;

import org.junit.ClassRule;
import org.junit.Test;

public class PastaTest {

	@ClassRule
	public static ServidorEmTeste servidor = new ServidorEmTeste();

	/**
	 * pai may be null for a root folder; an id with no folder behind it raises
	 * IdInvalidoException, as paiDesconhecido expects.
	 */
	private static Pasta criar(String nome, Long pai) throws Exception {
		return ECMFactory.pasta().criarPasta().comNome(nome).comDescricao("Descrição").comPai(pai).salvar();
	}

	@Test
	public void criaPastaRaizEFilha() throws Exception {
		Pasta raiz = criar("Raiz", null);
		Pasta filha = criar("Filha", raiz.getId().getValue());
		assertNull(raiz.getParentId());
		assertEquals("Descrição", raiz.getDesc());
		assertEquals(raiz.getId(), filha.getParentId());
		assertFalse(filha.isPublicReadOnly());
	}

	@Test
	public void regrasDeSomenteLeitura() throws Exception {
		Pasta raiz = ECMFactory.pasta().criarPasta().comNome("Arquivo morto").somenteLeitura().salvar();
		assertTrue(raiz.isPublicReadOnly());
		// A child of a read-only folder is read-only without calling somenteLeitura, while asking
		// for read-only under a writable parent is refused.
		assertTrue(criar("Herda do pai", raiz.getId().getValue()).isPublicReadOnly());
		Long paiComum = criar("Pai comum", null).getId().getValue();
		assertThrows(PastaException.class, () -> ECMFactory.pasta().criarPasta().comNome("Só leitura").somenteLeitura().comPai(paiComum).salvar());
	}

	@Test(expected = IdInvalidoException.class)
	public void paiDesconhecido() throws Exception {
		criar("Órfã", 999L);
	}

	@Test
	public void buscaPorIdPorNomeEPorNomeParecido() throws Exception {
		Pasta pasta = criar("Relatórios 2026", null);
		assertEquals("Relatórios 2026", ECMFactory.pasta().buscar(pasta.getId().getValue()).getName());
		// A search by name matches exactly, so lowercase "relatórios" finds nothing, while
		// buscarLike matches part of the name in any case.
		assertEquals(pasta.getId(), ECMFactory.pasta().buscar(null, "Relatórios 2026").get(0).getId());
		assertTrue(ECMFactory.pasta().buscar(null, "relatórios").isEmpty());
		assertEquals(pasta.getId(), ECMFactory.pasta().buscarLike(null, "RELATÓRIOS").get(0).getId());
	}

	@Test
	public void renomeia() throws Exception {
		Long id = criar("Nome antigo", null).getId().getValue();
		ECMFactory.pasta().renomear(id, "Nome novo");
		assertEquals("Nome novo", ECMFactory.pasta().buscar(id).getName());
	}

	@Test
	public void excluiComAsSubpastas() throws Exception {
		Long pai = criar("Excluída", null).getId().getValue();
		Long filha = criar("Excluída também", pai).getId().getValue();
		ECMFactory.pasta().excluir(pai);
		// Lookup of a deleted id returns null rather than throwing, and deleting the parent
		// removes the child too.
		assertNull(ECMFactory.pasta().buscar(pai));
		assertNull(ECMFactory.pasta().buscar(filha));
	}

	@Test(expected = PastaException.class)
	public void excluirSemProfileNaoAutorizado() throws Exception {
		// The one-argument excluir used above succeeds, but passing a null profile explicitly is
		// refused.
		ECMFactory.pasta().excluir(null, criar("Protegida", null).getId().getValue());
	}

	@Test
	public void idENomeVerificados() {
		// A null or zero id and a blank name all fail as invalid ids; only renomear reports an
		// empty new name through NomeInvalidoException.
		assertThrows(IdInvalidoException.class, () -> ECMFactory.pasta().buscar((Long) null));
		assertThrows(IdInvalidoException.class, () -> ECMFactory.pasta().buscar(null, "  "));
		assertThrows(IdInvalidoException.class, () -> ECMFactory.pasta().buscarLike(null, null));
		assertThrows(IdInvalidoException.class, () -> ECMFactory.pasta().renomear(null, "Nome"));
		assertThrows(NomeInvalidoException.class, () -> ECMFactory.pasta().renomear(1L, ""));
		assertThrows(IdInvalidoException.class, () -> ECMFactory.pasta().excluir(0L));
	}
}
