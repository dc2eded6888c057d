/*
 * Declares category operations on the ECM client: a fluent builder that creates categories, and
 * lookups by three kinds of key. criarCategoria returns a CriaCategoria whose com... setters each
 * return the builder for chaining, and only salvar yields the stored Categoria.
 */
package br.com.fenlavel.api.ecm.interfaces;

import br.com.docsys.ecm.client.dto.Profile;
import br.com.docsys.ecm.client.dto.template.Categoria;
import br.com.fenlavel.api.exception.CategoriaException;
import br.com.fenlavel.api.exception.IdInvalidoException;
import br.com.fenlavel.api.exception.IdentificadorInvalidoException;
import br.com.fenlavel.api.exception.ProfileException;

public interface CategoriaInterface {

	CriaCategoria criarCategoria(Profile profile) throws CategoriaException;

	CriaCategoria criarCategoria() throws CategoriaException, ProfileException;

	Categoria buscar(Long id) throws CategoriaException, IdInvalidoException;
	
	/**
	 * A bad String key is reported with IdentificadorInvalidoException, while the Long and
	 * CategoriaId lookups report bad keys with IdInvalidoException.
	 */
	Categoria buscar(String identificador) throws CategoriaException, IdentificadorInvalidoException;
	
	Categoria buscar(Categoria.CategoriaId id) throws CategoriaException, IdInvalidoException;

	public interface CriaCategoria {

		CriaCategoria comIdentificador(String identificador);

		CriaCategoria comNome(String nome);

		CriaCategoria comDescricao(String descricao);

		CriaCategoria comPai(Categoria pai);

		Categoria salvar() throws ProfileException, CategoriaException;

	}
}
