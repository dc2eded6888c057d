/*
 * Static entry point that hands out the ECM API objects for documents, folders, templates,
 * profiles and categories through their interfaces, so callers never name the implementation
 * classes.
 */
package br.com.fenlavel.api.factory;

import br.com.fenlavel.api.ecm.CategoriaImpl;
import br.com.fenlavel.api.ecm.DocumentoImpl;
import br.com.fenlavel.api.ecm.PastaImpl;
import br.com.fenlavel.api.ecm.ProfileImpl;
import br.com.fenlavel.api.ecm.TemplateImpl;
import br.com.fenlavel.api.ecm.interfaces.CategoriaInterface;
import br.com.fenlavel.api.ecm.interfaces.DocumentoInterface;
import br.com.fenlavel.api.ecm.interfaces.PastaInterface;
import br.com.fenlavel.api.ecm.interfaces.ProfileInterface;
import br.com.fenlavel.api.ecm.interfaces.TemplateInterface;

public final class ECMFactory {

	/**
	 * Returns a new DocumentoImpl on every call, so each caller gets its own object and none is
	 * shared.
	 */
	public static final DocumentoInterface documento() {
		return new DocumentoImpl();
	}

	public static final PastaInterface pasta() {
		return new PastaImpl();
	}

	public static final TemplateInterface template() {
		return new TemplateImpl();
	}

	public static final ProfileInterface profile() {
		return new ProfileImpl();
	}

	public static final CategoriaInterface categoria() {
		return new CategoriaImpl();
	}

}
