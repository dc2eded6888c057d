/*
 * Stand-in for the ECM client library, which is not to be had: only the members that the project
 * calls, written from its callers.
 */
package br.com.docsys.ecm.client.dto.file;

import java.io.Serializable;

/**
 * The file of a document, known to callers by its unique id.
 */
public class DocFile implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Long id;
	private final String uniqueId;

	public DocFile(Long id, String uniqueId) {
		this.id = id;
		this.uniqueId = uniqueId;
	}

	public Long getId() {
		return id;
	}

	public String getUniqueId() {
		return uniqueId;
	}
}
