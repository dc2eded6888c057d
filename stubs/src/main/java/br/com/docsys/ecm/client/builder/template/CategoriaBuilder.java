/*
 * Stand-in for the ECM client library, which is not to be had: only the members that the project
 * calls, written from its callers.
 */
package br.com.docsys.ecm.client.builder.template;

import br.com.docsys.ecm.client.dto.template.Categoria;

import java.io.Serializable;

public class CategoriaBuilder implements Serializable {

	private static final long serialVersionUID = 1L;

	private String nome;
	private String desc;
	private String identificador;
	private Categoria.CategoriaId parentId;

	public void setNome(String nome) {
		this.nome = nome;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setIdentificador(String identificador) {
		this.identificador = identificador;
	}

	public void setParentId(Categoria.CategoriaId parentId) {
		this.parentId = parentId;
	}

	/**
	 * The category has no id until the server stores it.
	 */
	public Categoria build() {
		return new Categoria(nome, desc, identificador, parentId);
	}
}
