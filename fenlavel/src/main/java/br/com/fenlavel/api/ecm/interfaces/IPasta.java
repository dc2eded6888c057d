/*
 * Declares folder operations. A builder comes from criarPasta, with or without a Profile. Lookup
 * by id returns one Pasta, while lookup by name or by a name pattern returns lists. Rename and
 * delete each come in an overload taking a Profile and one without.
 */
package br.com.fenlavel.api.ecm.interfaces;

import br.com.docsys.ecm.client.dto.Profile;
import br.com.docsys.ecm.client.dto.document.Pasta;
import br.com.fenlavel.api.exception.IdInvalidoException;
import br.com.fenlavel.api.exception.NomeInvalidoException;
import br.com.fenlavel.api.exception.PastaException;
import br.com.fenlavel.api.exception.ProfileException;

import java.util.List;

public interface IPasta {

	CriaPasta criarPasta(Profile profile) throws PastaException;

	CriaPasta criarPasta()throws PastaException, ProfileException;
	
	Pasta buscar(Long idPasta)throws PastaException,IdInvalidoException;

	List<Pasta> buscar(String nome)throws PastaException,IdInvalidoException, ProfileException;
	
	List<Pasta> buscarLike(String nomePasta)throws PastaException,IdInvalidoException, ProfileException;
 
	void renomear(Long idPasta, String novonome)throws PastaException,ProfileException, IdInvalidoException, NomeInvalidoException;
	
	void renomear(Profile profile,Long idPasta, String novonome)throws PastaException,ProfileException, IdInvalidoException, NomeInvalidoException;
	
	void excluir(Long idPasta)throws PastaException,ProfileException, IdInvalidoException, NomeInvalidoException;
	
	void excluir(Profile profile,Long idPasta)throws PastaException,ProfileException, IdInvalidoException, NomeInvalidoException;

	  static interface CriaPasta {
		CriaPasta comNome(String nome);
		CriaPasta comDescricao(String descricao);
		/**
		 * The parent is given as a Long id, so it must already have been saved to have one.
		 */
		CriaPasta comPai(Long idPastaPai);
		/**
		 * Takes no argument and the builder offers no way to undo it, so once called the folder is
		 * read-only.
		 */
		CriaPasta somenteLeitura();
		Pasta salvar() throws ProfileException, PastaException, IdInvalidoException;
	}

}
