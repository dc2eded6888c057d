/*
 * Declares folder operations on the ECM client: a builder that creates folders, lookups by numeric
 * id or by name, renaming and deletion. Creation, renaming and deletion come in pairs, one taking
 * an explicit Profile and one without. Every one of those methods declares ProfileException except
 * criarPasta(Profile). A CriaPasta is configured through chained calls and persisted by salvar.
 */
package br.com.fenlavel.api.ecm.interfaces;

import br.com.docsys.ecm.client.dto.Profile;
import br.com.docsys.ecm.client.dto.document.Pasta;
import br.com.fenlavel.api.exception.IdInvalidoException;
import br.com.fenlavel.api.exception.NomeInvalidoException;
import br.com.fenlavel.api.exception.PastaException;
import br.com.fenlavel.api.exception.ProfileException;

import java.util.List;

public interface PastaInterface {
	
	CriaPasta criarPasta(Profile profile) throws PastaException;

	CriaPasta criarPasta() throws PastaException, ProfileException;
	
	Pasta buscar(Long idPasta) throws PastaException, IdInvalidoException;
	
	/**
	 * The name lookups return a List because several folders can match one name.
	 */
	List<Pasta> buscar(Profile profile, String nome) throws PastaException, IdInvalidoException, ProfileException;
	
	List<Pasta> buscarLike(Profile profile, String nome) throws PastaException, IdInvalidoException, ProfileException;
	
	void renomear(Long id, String novoNome) throws PastaException, ProfileException, IdInvalidoException, NomeInvalidoException;
	
	void renomear(Profile profile, Long id, String novoNome) throws PastaException, ProfileException, IdInvalidoException, NomeInvalidoException;
	
	void excluir(Long id) throws PastaException, ProfileException, IdInvalidoException, NomeInvalidoException;
	
	void excluir(Profile profile, Long id) throws PastaException, ProfileException, IdInvalidoException, NomeInvalidoException;
	
	public interface CriaPasta {
		
		CriaPasta comNome(String nome);
		
		CriaPasta comDescricao(String descricao);
		
		CriaPasta comPai(Long idPai);
		
		CriaPasta somenteLeitura();
		
		Pasta salvar() throws ProfileException, PastaException, IdInvalidoException;
		
	}

}
