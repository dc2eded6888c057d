/*
 * Stand-in for the ECM client library, which is not to be had: only the members that the project
 * calls, written from its callers.
 */
package br.com.docsys.ecm.client.dto.template;

import br.com.docsys.ecm.client.dto.LongId;

import java.io.Serializable;

public abstract class DocTemplateBase implements Serializable {

	private static final long serialVersionUID = 1L;

	public static class DocTemplateId extends LongId {

		private static final long serialVersionUID = 1L;

		public DocTemplateId(Long value) {
			super(value);
		}
	}
}
