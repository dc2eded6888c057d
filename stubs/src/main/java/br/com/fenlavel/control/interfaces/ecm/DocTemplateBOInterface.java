/*
 * Stand-in for the interfaces of the ECM server's business objects, which are not to be had: only
 * the members that the project calls, written from its callers.
 */
package br.com.fenlavel.control.interfaces.ecm;

import br.com.docsys.ecm.client.builder.template.CategoriaBuilder;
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

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

public interface DocTemplateBOInterface extends Remote {

	DocTemplate getDocTemplateById(DocTemplateBase.DocTemplateId id) throws RemoteException, BeanExceptionErrors;

	DocTemplate getDocTemplateByIdentificador(String identificador) throws RemoteException, BeanExceptionErrors;

	/**
	 * Every template for an admin or system profile; for a user, those it was granted.
	 */
	List<DocTemplate> pesquisarTodosTemplates(Profile profile) throws RemoteException, BeanExceptionErrors;

	/**
	 * A template that still has documents is locked.
	 */
	void deleteTemplate(Profile profile, DocTemplateBase.DocTemplateId id) throws RemoteException, BeanExceptionErrors, DocTemplateLockException;

	DocTemplateBase.DocTemplateId incluirTemplate(Profile author, DocTemplateBuilder builder) throws RemoteException, MissingParamsException, CategoriaNotFoundException,
			NotAuthorizedException, IdentificadorExistsException;

	Categoria.CategoriaId incluirCategoria(Profile author, CategoriaBuilder builder) throws RemoteException, MissingParamsException, IdentificadorExistsException;

	Categoria getCategoriaById(Categoria.CategoriaId id) throws RemoteException, BeanExceptionErrors;

	Categoria getCategoriaByIdentificador(String identificador) throws RemoteException, BeanExceptionErrors;
}
