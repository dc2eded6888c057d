/*
 * Stand-in for the ECM client library, which is not to be had: only the members that the project
 * calls, written from its callers.
 */
package br.com.docsys.ecm.client.dto.file;

import java.io.Serializable;

public class DocFileFormato {

	/**
	 * A file format, given by its extension.
	 */
	public static class Type implements Serializable {

		private static final long serialVersionUID = 1L;

		private final String extensao;

		public Type(String extensao) {
			this.extensao = extensao;
		}
	}
}
