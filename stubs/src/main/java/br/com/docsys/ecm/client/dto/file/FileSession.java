/*
 * Stand-in for the ECM client library, which is not to be had: only the members that the project
 * calls, written from its callers.
 */
package br.com.docsys.ecm.client.dto.file;

import br.com.docsys.ecm.client.dto.LongId;

public class FileSession extends LongId {

	private static final long serialVersionUID = 1L;

	public FileSession(Long id) {
		super(id);
	}
}
