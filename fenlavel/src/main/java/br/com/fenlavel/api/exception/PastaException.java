/*
 * A checked exception declared by every PastaInterface method outside the CriaPasta setters, and
 * by DocumentoInterface.adicionarDocumentoNaPasta.
 */
package br.com.fenlavel.api.exception;

public class PastaException extends Exception {

	private static final long serialVersionUID = -1372902919190836679L;

	public PastaException() {
		super();
	}

	/**
	 * The two flags control suppression and stack-trace capture, as they do in Throwable.
	 */
	public PastaException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public PastaException(String message, Throwable cause) {
		super(message, cause);
	}

	public PastaException(String message) {
		super(message);
	}

	public PastaException(Throwable cause) {
		super(cause);
	}

}
