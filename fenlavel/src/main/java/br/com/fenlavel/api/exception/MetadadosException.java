/*
 * A checked exception that only forwards its constructor arguments to Exception and adds no
 * fields.
 */
package br.com.fenlavel.api.exception;

public class MetadadosException extends Exception {

	private static final long serialVersionUID = -3818716766341221322L;

	public MetadadosException() {
		super();
	}

	public MetadadosException(String message, Throwable cause, boolean enableSuppression,
			boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public MetadadosException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Carries just a message, with no cause set.
	 */
	public MetadadosException(String message) {
		super(message);
	}

	/**
	 * The cause stays reachable through getCause.
	 */
	public MetadadosException(Throwable cause) {
		super(cause);
	}

}
