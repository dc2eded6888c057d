/*
 * Stand-in for the ECM client library, which is not to be had: only the members that the project
 * calls, written from its callers.
 */
package br.com.docsys.ecm.client.dto.template;

public enum DocTemplateAccessType {
	NO_ACCESS, EDICAO
}
