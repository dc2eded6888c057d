/*
 * Stand-in for the ECM client library, which is not to be had: only the members that the project
 * calls, written from its callers.
 */
package br.com.docsys.ecm.client.builder.template;

import br.com.docsys.ecm.client.dto.Profile;
import br.com.docsys.ecm.client.dto.template.Categoria;
import br.com.docsys.ecm.client.dto.template.DocTemplate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DocTemplateBuilder implements Serializable {

	private static final long serialVersionUID = 1L;

	private Profile author;
	private String name;
	private String desc;
	private String identificador;
	private Boolean pdfSignedEnabled;
	private final List<Categoria> categorias = new ArrayList<>();

	public void setAuthor(Profile author) {
		this.author = author;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setIdentificador(String identificador) {
		this.identificador = identificador;
	}

	public void setPdfSignedEnabled(Boolean pdfSignedEnabled) {
		this.pdfSignedEnabled = pdfSignedEnabled;
	}

	public void addCategoria(Categoria categoria) {
		categorias.add(categoria);
	}

	/**
	 * The template has no id until the server stores it.
	 */
	public DocTemplate build() {
		return new DocTemplate(author, name, desc, identificador, pdfSignedEnabled, categorias);
	}
}
