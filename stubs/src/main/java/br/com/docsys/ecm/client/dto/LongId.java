/*
 * Stand-in for the ECM client library, which is not to be had: only the members that the project
 * calls, written from its callers.
 */
package br.com.docsys.ecm.client.dto;

import java.io.Serializable;
import java.util.Objects;

/**
 * Base of the id classes: two ids of the same class are equal when their values are, also after
 * they crossed RMI.
 */
public abstract class LongId implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Long value;

	protected LongId(Long value) {
		this.value = value;
	}

	public Long getValue() {
		return value;
	}

	@Override
	public boolean equals(Object outro) {
		return outro != null && outro.getClass() == getClass() && Objects.equals(value, ((LongId) outro).value);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(value);
	}
}
