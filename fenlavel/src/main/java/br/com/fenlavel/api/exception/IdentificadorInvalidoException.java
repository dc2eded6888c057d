/*
 * A checked exception declared by the String-identifier lookups of categories and templates.
 */
package br.com.fenlavel.api.exception;

/**
 * Exceção para Id Nulo, ou Id vazio ou Id invalido
 */
public class IdentificadorInvalidoException extends Exception {

	/**
	 * Serialization compares this value per class, so it only has to stay stable within this
	 * class.
	 */
	private static final long serialVersionUID = -8614092236719029932L;

	public IdentificadorInvalidoException() {
		super();
	}

	public IdentificadorInvalidoException(String message, Throwable cause, boolean enableSuppression,
			boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public IdentificadorInvalidoException(String message, Throwable cause) {
		super(message, cause);
	}

	public IdentificadorInvalidoException(String message) {
		super(message);
	}

	/**
	 * When only a cause is given, the message defaults to the cause's toString.
	 */
	public IdentificadorInvalidoException(Throwable cause) {
		super(cause);
	}
}
