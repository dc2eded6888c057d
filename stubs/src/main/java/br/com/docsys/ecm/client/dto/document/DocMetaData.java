/*
 * Stand-in for the ECM client library, which is not to be had: only the members that the project
 * calls, written from its callers.
 */
package br.com.docsys.ecm.client.dto.document;

import br.com.docsys.ecm.client.dto.template.DocTemplate;

import java.io.Serializable;

/**
 * The value of one template field.
 */
public class DocMetaData implements Serializable {

	private static final long serialVersionUID = 1L;

	private final DocTemplate.Field field;
	private final String value;

	public DocMetaData(DocTemplate.Field field, String value) {
		this.field = field;
		this.value = value;
	}

	public DocTemplate.Field getField() {
		return field;
	}

	public String getValue() {
		return value;
	}
}
