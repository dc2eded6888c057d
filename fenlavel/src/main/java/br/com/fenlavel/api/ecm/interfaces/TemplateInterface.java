/*
 * Declares document-template operations on the ECM client: a fluent builder that creates
 * templates, lookups by Long id or String identifier, a per-profile listing, and deletion. A
 * CriaTemplate is configured through chained calls and can be linked to a Categoria. It is
 * persisted by salvar, which also declares CategoriaException.
 */
package br.com.fenlavel.api.ecm.interfaces;

import br.com.docsys.ecm.client.dto.Profile;
import br.com.docsys.ecm.client.dto.template.Categoria;
import br.com.docsys.ecm.client.dto.template.DocTemplate;
import br.com.fenlavel.api.exception.CategoriaException;
import br.com.fenlavel.api.exception.IdInvalidoException;
import br.com.fenlavel.api.exception.IdentificadorInvalidoException;
import br.com.fenlavel.api.exception.NomeInvalidoException;
import br.com.fenlavel.api.exception.ProfileException;
import br.com.fenlavel.api.exception.TemplateException;

import java.util.List;

public interface TemplateInterface {

	/**
	 * Only this no-argument form declares ProfileException. The form that takes a Profile declares
	 * no checked exceptions.
	 */
	CriaTemplate criarTemplate() throws ProfileException;

	CriaTemplate criarTemplate(Profile profile);

	DocTemplate buscar(Long id) throws TemplateException, IdInvalidoException;

	DocTemplate buscar(String identificador) throws TemplateException, IdentificadorInvalidoException;
	
	List<DocTemplate> buscarTemplatePorProfile(Profile profile) throws TemplateException, ProfileException;

	void excluir(Profile profile, Long id) throws TemplateException, ProfileException, IdInvalidoException, NomeInvalidoException;

	public interface CriaTemplate {

		CriaTemplate comNome(String nome);

		CriaTemplate comIdentificador(String identificador);

		CriaTemplate comAssinaturaAtivaDePDF(Boolean assinaturaAtivaDePDF);

		CriaTemplate comDescricao(String descricao);

		CriaTemplate comCategoria(Categoria categoria);

		DocTemplate salvar() throws ProfileException, TemplateException, CategoriaException;

	}
}
