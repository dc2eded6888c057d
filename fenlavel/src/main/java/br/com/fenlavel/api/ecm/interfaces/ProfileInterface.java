/*
 * Declares profile operations on the ECM client: creating and finding profiles, and granting a
 * profile or a group access to a document template. Each grant takes the acting Profile first,
 * then the receiver (profileAdquirente or grupoDestinoId), the template id and a
 * DocTemplateAccessType. Failures mix the local ProfileException with the client library's
 * NotAuthorizedException and MissingParamsException. Two methods also expose java.rmi exceptions
 * that callers must handle.
 */
package br.com.fenlavel.api.ecm.interfaces;

import br.com.docsys.ecm.client.builder.ProfileBuilder;
import br.com.docsys.ecm.client.dto.Profile;
import br.com.docsys.ecm.client.dto.RestrictionByProfileMetaData;
import br.com.docsys.ecm.client.dto.template.DocTemplate;
import br.com.docsys.ecm.client.dto.template.DocTemplateAccessType;
import br.com.docsys.ecm.client.dto.template.DocTemplateBase;
import br.com.docsys.ecm.client.exception.MissingParamsException;
import br.com.docsys.ecm.client.exception.NotAuthorizedException;
import br.com.fenlavel.api.exception.ProfileException;

import java.rmi.AccessException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.util.List;

public interface ProfileInterface {

	Profile criarProfileAtosBPM() throws ProfileException;

	/**
	 * Returns a List because several profiles may share a name, while buscarPorNomeLogin returns a
	 * single Profile.
	 */
	List<Profile> buscarPorNome(String nome) throws ProfileException;

	Profile buscarPorNomeLogin(String nomeLogin) throws ProfileException;

	void criarAcessoProfileTemplate(Profile profile, Profile profileAdquirente, DocTemplateBase.DocTemplateId idTemplate,
			DocTemplateAccessType acesso) throws NotAuthorizedException, MissingParamsException, ProfileException;

	/**
	 * Builds a restriction for profileAdquirente from one template field, a condition, an operator
	 * and a String value.
	 */
	void criarFiltroPorMetadado(Profile profile, Profile profileAdquirente, DocTemplateBase.DocTemplateId idTemplate,
			DocTemplate.Field.FieldId idCampoMetadado, RestrictionByProfileMetaData.Condition condicao,
			RestrictionByProfileMetaData.Operator operador, String valor)
			throws NotAuthorizedException, MissingParamsException, AccessException, RemoteException,
			NotBoundException, ProfileException;

	void criarAcessoGrupoTemplate(Profile profile, long grupoDestinoId, DocTemplateBase.DocTemplateId idTemplate,
			DocTemplateAccessType acesso) throws NotAuthorizedException, MissingParamsException, ProfileException;
	
	void criaProfile(Profile perfilExecutor, ProfileBuilder criacaoDePerfilBuilder) throws NotAuthorizedException, RemoteException, NotBoundException, ProfileException;

}
