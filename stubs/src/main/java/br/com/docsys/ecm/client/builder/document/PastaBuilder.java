/*
 * Stand-in for the ECM client library, which is not to be had: only the members that the project
 * calls, written from its callers.
 */
package br.com.docsys.ecm.client.builder.document;

import br.com.docsys.ecm.client.dto.Profile;
import br.com.docsys.ecm.client.dto.document.Pasta;

import java.io.Serializable;

public class PastaBuilder implements Serializable {

	private static final long serialVersionUID = 1L;

	private Pasta.PastaId parentId;
	private boolean root;
	private boolean publicReadOnly;
	private String name;
	private String desc;
	private Profile author;

	public void setParentId(Pasta.PastaId parentId) {
		this.parentId = parentId;
	}

	public void setRoot(boolean root) {
		this.root = root;
	}

	public void setPublicReadOnly(boolean publicReadOnly) {
		this.publicReadOnly = publicReadOnly;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setAuthor(Profile author) {
		this.author = author;
	}

	/**
	 * A root folder has no parent, whatever parent was set.
	 */
	public Pasta build() {
		return new Pasta(name, desc, root ? null : parentId, publicReadOnly);
	}
}
