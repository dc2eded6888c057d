/*
 * Stand-in for the ECM client library, which is not to be had: only the members that the project
 * calls, written from its callers.
 */
package br.com.docsys.ecm.client.dto.document;

import br.com.docsys.ecm.client.dto.LongId;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Pasta implements Serializable {

	private static final long serialVersionUID = 1L;

	public static class PastaId extends LongId {

		private static final long serialVersionUID = 1L;

		public PastaId(Long value) {
			super(value);
		}
	}

	private PastaId id;
	private String name;
	private final String desc;
	private final PastaId parentId;
	private final boolean publicReadOnly;
	private final List<Document.DocumentId> documentos = new ArrayList<>();

	public Pasta(String name, String desc, PastaId parentId, boolean publicReadOnly) {
		this.name = name;
		this.desc = desc;
		this.parentId = parentId;
		this.publicReadOnly = publicReadOnly;
	}

	public PastaId getId() {
		return id;
	}

	public void setId(PastaId id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
	}

	/**
	 * Null for a root folder.
	 */
	public PastaId getParentId() {
		return parentId;
	}

	public boolean isPublicReadOnly() {
		return publicReadOnly;
	}

	/**
	 * The documents filed in this folder.
	 */
	public List<Document.DocumentId> getDocumentos() {
		return documentos;
	}
}
