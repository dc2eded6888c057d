/*
 * Stand-in for the ECM client library, which is not to be had: only the members that the project
 * calls, written from its callers.
 */
package br.com.docsys.ecm.client.dto.template;

import br.com.docsys.ecm.client.dto.LongId;

import java.io.Serializable;

public class Categoria implements Serializable {

	private static final long serialVersionUID = 1L;

	public static class CategoriaId extends LongId {

		private static final long serialVersionUID = 1L;

		public CategoriaId(Long value) {
			super(value);
		}
	}

	private CategoriaId id;
	private final String nome;
	private final String desc;
	private final String identificador;
	private final CategoriaId parentId;

	public Categoria(String nome, String desc, String identificador, CategoriaId parentId) {
		this.nome = nome;
		this.desc = desc;
		this.identificador = identificador;
		this.parentId = parentId;
	}

	public CategoriaId getId() {
		return id;
	}

	public void setId(CategoriaId id) {
		this.id = id;
	}

	public String getNome() {
		return nome;
	}

	public String getDesc() {
		return desc;
	}

	public String getIdentificador() {
		return identificador;
	}

	public CategoriaId getParentId() {
		return parentId;
	}
}
