/*
 * Wraps the document-template business object from getTemplateBO(): lookup by numeric id or by
 * identificador, listing for a profile, deletion, and creation through the chained CriaTemplate
 * builder. Each remote call catches RemoteException and BeanExceptionErrors, plus
 * DocTemplateLockException on delete, and rethrows them as TemplateException. For creation,
 * criarTemplate() without arguments uses the system profile as author, and salvar checks author
 * and name, fills a DocTemplateBuilder, creates the template and reloads it by the returned id.
 */
package br.com.fenlavel.api.ecm;

import br.com.docsys.ecm.client.builder.template.DocTemplateBuilder;
import br.com.docsys.ecm.client.dto.Profile;
import br.com.docsys.ecm.client.dto.template.Categoria;
import br.com.docsys.ecm.client.dto.template.DocTemplate;
import br.com.docsys.ecm.client.dto.template.DocTemplateBase;
import br.com.docsys.ecm.client.exception.CategoriaNotFoundException;
import br.com.docsys.ecm.client.exception.DocTemplateLockException;
import br.com.docsys.ecm.client.exception.IdentificadorExistsException;
import br.com.docsys.ecm.client.exception.MissingParamsException;
import br.com.docsys.ecm.client.exception.NotAuthorizedException;
import br.com.generalpurposeobjects.util.BeanExceptionErrors;
import br.com.fenlavel.api.ecm.interfaces.TemplateInterface;
import br.com.fenlavel.api.exception.CategoriaException;
import br.com.fenlavel.api.exception.IdInvalidoException;
import br.com.fenlavel.api.exception.IdentificadorInvalidoException;
import br.com.fenlavel.api.exception.NomeInvalidoException;
import br.com.fenlavel.api.exception.ProfileException;
import br.com.fenlavel.api.exception.TemplateException;
import br.com.fenlavel.api.factory.BusinessFactoryAPI;
import br.com.fenlavel.api.factory.ECMFactory;

import java.rmi.RemoteException;
import java.util.List;

public class TemplateImpl extends BusinessFactoryAPI implements TemplateInterface
{
	@Override
	public CriaTemplate criarTemplate() throws ProfileException
	{
		Profile profile = ECMFactory.profile().criarProfileAtosBPM();
		return new TemplateImpl.CriaTemplate(profile);
	}

	@Override
	public CriaTemplate criarTemplate(Profile profile)
	{
		return new TemplateImpl.CriaTemplate(profile);
	}
	
	@Override
	public DocTemplate buscar(Long id) throws TemplateException, IdInvalidoException {
		DocTemplate template = null;
		if(id == null || id == 0){
			throw new IdInvalidoException("É necessário informar o ID do Template que deseja buscar.");
		}
		
		try {
			DocTemplateBase.DocTemplateId templ = new DocTemplateBase.DocTemplateId(id);			
			template = getTemplateBO().getDocTemplateById(templ);
		} catch (RemoteException e) {
			throw new TemplateException("Ocorreu um erro desconhecido ao buscar o template.", e);
		} catch (BeanExceptionErrors e) {
			throw new TemplateException("Ocorreu um erro desconhecido ao buscar o template.", e);
		}		
		return template;
	}
	
	@Override
	public DocTemplate buscar(String identificador) throws TemplateException, IdentificadorInvalidoException {
		DocTemplate template = null;
		if(identificador == null || identificador.isEmpty()){
			throw new IdentificadorInvalidoException("É necessário informar o identificador do Template que deseja buscar.");
		}
		
		try {			
			template = getTemplateBO().getDocTemplateByIdentificador(identificador);
		} catch (RemoteException e) {
			throw new TemplateException("Ocorreu um erro desconhecido ao buscar o template.", e);
		} catch (BeanExceptionErrors e) {
			throw new TemplateException("Ocorreu um erro desconhecido ao buscar o template.", e);
		}		
		return template;
	}
	
	@Override
	public List<DocTemplate> buscarTemplatePorProfile(Profile profile) throws TemplateException, ProfileException {
		List<DocTemplate> templates = null;
		
		if(profile == null)
		{
			throw new ProfileException("É necessário informar o Profile do Template que deseja buscar.");
		}
		try {
			templates = getTemplateBO().pesquisarTodosTemplates(profile);
		} catch (RemoteException e) {
			throw new TemplateException("Ocorreu um erro desconhecido ao buscar o template.", e);
		} catch (BeanExceptionErrors e) {
			throw new TemplateException("Ocorreu um erro desconhecido ao buscar o template.", e);
		}
		
		return templates;
	}
	
	@Override
	public void excluir(Profile profile, Long id) throws TemplateException, ProfileException, IdInvalidoException, NomeInvalidoException {	
		if(id == null || id == 0){
			throw new IdInvalidoException("É necessário informar o ID do Template que deseja buscar.");
		}		
		
		try {
			// Only a non-null profile in USER mode is refused here; a null profile goes on to
			// deleteTemplate. The ProfileException thrown inside the try is not matched by any of
			// the catches below, so it reaches the caller unchanged.
			if((profile != null) && (profile.getAccessMode()==Profile.AccessMode.USER)){
				throw new ProfileException("Usuario não tem permissão para excluir");
			}			
			DocTemplateBase.DocTemplateId templ = new DocTemplateBase.DocTemplateId(id);			
			getTemplateBO().deleteTemplate(profile, templ);
		} catch (RemoteException e) {
			throw new TemplateException("Ocorreu um erro desconhecido ao buscar o template.", e);
		} catch (BeanExceptionErrors e) {
			throw new TemplateException("Ocorreu um erro desconhecido ao buscar o template.", e);
		} catch (DocTemplateLockException e) {
			throw new TemplateException("Ocorreu um erro desconhecido ao buscar o template.", e);
		}				
	}

	/**
	 * This is an inner class, so salvar can call getTemplateBO() on the enclosing TemplateImpl.
	 * The fields only collect values until salvar.
	 */
	class CriaTemplate implements TemplateInterface.CriaTemplate
	{
		private String nome;
		private String descricao;
		private Profile autor;
		private Categoria categoria;
		private String identificador;
		/**
		 * The constructor defaults this to FALSE, but comAssinaturaAtivaDePDF can overwrite it
		 * with null, which is then passed to the builder.
		 */
		private Boolean pdfSignedEnabled;

		public CriaTemplate(Profile autor)
		{
			this.autor = autor;
			this.pdfSignedEnabled = Boolean.FALSE;
		}

		@Override
		public TemplateInterface.CriaTemplate comAssinaturaAtivaDePDF(Boolean assinaPDF)
		{
			this.pdfSignedEnabled = assinaPDF;
			return this;
		}

		@Override
		public TemplateInterface.CriaTemplate comIdentificador(String identificador)
		{
			this.identificador = identificador;
			return this;
		}

		@Override
		public TemplateInterface.CriaTemplate comNome(String nome)
		{
			this.nome = nome;
			return this;
		}

		@Override
		public TemplateInterface.CriaTemplate comDescricao(String descricao)
		{
			this.descricao = descricao;
			return this;
		}

		@Override
		public TemplateInterface.CriaTemplate comCategoria(Categoria categoria)
		{
			this.categoria = categoria;
			return this;
		}

		@Override
		public DocTemplate salvar() throws ProfileException, TemplateException, CategoriaException
		{
			DocTemplate template = null;
			if(this.autor == null)
			{
				throw new ProfileException("É necessário informar o autor do Template.");
			}
			if (this.autor.getAccessMode()==Profile.AccessMode.USER) {
				throw new ProfileException("Usuário não tem permissão de criar Template");
			}
			if(this.nome == null || this.nome.trim().isEmpty()){
				throw new TemplateException("É necessário informar um nome para o Template.");
			}
			DocTemplateBuilder templBuilder = new DocTemplateBuilder();
			templBuilder.setAuthor(this.autor);
			templBuilder.setName(this.nome);
			templBuilder.setDesc(descricao);
			templBuilder.setIdentificador(identificador);
			templBuilder.setPdfSignedEnabled(pdfSignedEnabled);
			// A category is attached only when one was set.
			if(categoria != null)
			{
				templBuilder.addCategoria(categoria);
			}
			try
			{
				// incluirTemplate returns only the id, so a second call fetches the full
				// DocTemplate to return.
				DocTemplateBase.DocTemplateId templId = getTemplateBO().incluirTemplate(autor, templBuilder);
				template = getTemplateBO().getDocTemplateById(templId);
			}
			catch (RemoteException e)
			{
				throw new TemplateException("Não foi possível criar o Template, verifique os parâmetros", e);
			}
			catch (MissingParamsException e)
			{
				throw new TemplateException("Não foi possível criar o Template, verifique os parâmetros", e);
			}
			catch (BeanExceptionErrors e)
			{
				throw new TemplateException("Não foi possível criar o Template, verifique os parâmetros", e);
			} catch (CategoriaNotFoundException e) {
				throw new CategoriaException("Categoria não encontrada", e);
			} catch (NotAuthorizedException e) {
				throw new ProfileException("Usuário não tem permissão de criar Template");
			} catch (IdentificadorExistsException e) {
				throw new CategoriaException("Não foi possível criar a Categoria, o Identificador já existe", e);
			}
			return template;
		}
	}
}
