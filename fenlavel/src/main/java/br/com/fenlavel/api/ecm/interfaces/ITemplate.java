/*
 * Declares document template operations: a builder from criarTemplate, plus lookup by id, listing
 * by Profile and deletion by id. Of the two criarTemplate overloads, only the one without a
 * Profile declares ProfileException. The builder takes a Categoria object rather than an id, such
 * as ICategoria.buscar returns, and its salvar can fail with CategoriaException.
 */
package br.com.fenlavel.api.ecm.interfaces;

import br.com.docsys.ecm.client.dto.Profile;
import br.com.docsys.ecm.client.dto.template.Categoria;
import br.com.docsys.ecm.client.dto.template.DocTemplate;
import br.com.fenlavel.api.exception.CategoriaException;
import br.com.fenlavel.api.exception.IdInvalidoException;
import br.com.fenlavel.api.exception.NomeInvalidoException;
import br.com.fenlavel.api.exception.ProfileException;
import br.com.fenlavel.api.exception.TemplateException;

import java.util.List;

public interface ITemplate {

	public CriaTemplate criarTemplate() throws ProfileException;
	
	public CriaTemplate criarTemplate(Profile profile);
	
	public DocTemplate buscar(Long templateId) throws TemplateException, IdInvalidoException;
	
	public List<DocTemplate> buscarTemplatePorProfile(Profile profile) throws TemplateException, ProfileException;
	
	public void excluir(Long templateId) throws TemplateException,ProfileException, IdInvalidoException, NomeInvalidoException;
	

	static interface CriaTemplate {
		CriaTemplate comNome(String nome);
		CriaTemplate comDescricao(String descricao);
		CriaTemplate comCategoria(Categoria categoria);
		DocTemplate salvar() throws ProfileException,TemplateException,CategoriaException ;
		
	}

}
