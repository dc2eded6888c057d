/*
 * Stand-in for the ECM client library, which is not to be had: only the members that the project
 * calls, written from its callers.
 */
package br.com.docsys.ecm.client.dto.template;

import br.com.docsys.ecm.client.dto.LongId;
import br.com.docsys.ecm.client.dto.Profile;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DocTemplate extends DocTemplateBase {

	private static final long serialVersionUID = 1L;

	/**
	 * A metadata field of the template.
	 */
	public static class Field implements Serializable {

		private static final long serialVersionUID = 1L;

		public static class FieldId extends LongId {

			private static final long serialVersionUID = 1L;

			public FieldId(Long value) {
				super(value);
			}
		}

		private final FieldId id;
		private final String identificador;

		public Field(FieldId id, String identificador) {
			this.id = id;
			this.identificador = identificador;
		}

		public FieldId getId() {
			return id;
		}

		public String getIdentificador() {
			return identificador;
		}
	}

	private DocTemplateId id;
	private final Profile author;
	private final String name;
	private final String desc;
	private final String identificador;
	private final Boolean pdfSignedEnabled;
	private final List<Categoria> categorias;
	private final List<Field> fields = new ArrayList<>();

	public DocTemplate(Profile author, String name, String desc, String identificador, Boolean pdfSignedEnabled, List<Categoria> categorias) {
		this.author = author;
		this.name = name;
		this.desc = desc;
		this.identificador = identificador;
		this.pdfSignedEnabled = pdfSignedEnabled;
		this.categorias = categorias;
	}

	public DocTemplateId getId() {
		return id;
	}

	public void setId(DocTemplateId id) {
		this.id = id;
	}

	public Profile getAuthor() {
		return author;
	}

	public String getName() {
		return name;
	}

	public String getDesc() {
		return desc;
	}

	public String getIdentificador() {
		return identificador;
	}

	public Boolean getPdfSignedEnabled() {
		return pdfSignedEnabled;
	}

	public List<Categoria> getCategorias() {
		return categorias;
	}

	public Field[] getFields() {
		return fields.toArray(new Field[fields.size()]);
	}

	public void addField(Field field) {
		fields.add(field);
	}

	/**
	 * Null when no field of this template has that id.
	 */
	public Field getFieldById(Field.FieldId fieldId) {
		for (Field field : fields) {
			if (field.getId().equals(fieldId)) {
				return field;
			}
		}
		return null;
	}
}
