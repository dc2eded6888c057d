/*
 * Declares category operations: a fluent builder from criarCategoria, with or without an explicit
 * Profile, and lookup by a raw Long id or a typed CategoriaId. The builder collects name,
 * description and a parent Categoria object, and salvar is the closing call that returns the
 * Categoria.
 */
package br.com.fenlavel.api.ecm.interfaces;

import br.com.docsys.ecm.client.dto.Profile;
import br.com.docsys.ecm.client.dto.template.Categoria;
import br.com.fenlavel.api.exception.CategoriaException;
import br.com.fenlavel.api.exception.IdInvalidoException;
import br.com.fenlavel.api.exception.ProfileException;

public interface ICategoria {

	CriaCategoria criarCategoria(Profile profile) throws CategoriaException;
	     
	CriaCategoria criarCategoria()throws CategoriaException,ProfileException;
	
	Categoria buscar(Long categoriaId)throws CategoriaException, IdInvalidoException;
	 
	Categoria buscar(Categoria.CategoriaId categoriaId) throws CategoriaException, IdInvalidoException;
	
	static interface CriaCategoria{
		CriaCategoria comNome(String nome);
		CriaCategoria comDescricao(String  descricao);
		CriaCategoria comPai(Categoria pai);
		
		Categoria salvar()throws ProfileException,CategoriaException;
		
	}
	
}
