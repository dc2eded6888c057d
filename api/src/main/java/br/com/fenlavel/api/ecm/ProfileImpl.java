/*
 * Wraps the document-management client services to create and look up profiles and to grant or
 * revoke profile and group access to document templates. The profile business object comes from
 * getProfileBO(), and the authorization and template services are looked up from getEcmRegistry()
 * on each call. Each granting method first rejects a null author or one in USER access mode. It
 * then fetches the template by id and builds the matching access or restriction object for the
 * service. Remote failures in lookups become ProfileException with their cause kept, while the
 * granting methods carry only the exception message.
 */
package br.com.fenlavel.api.ecm;

import br.com.docsys.ecm.client.builder.GroupBuilder;
import br.com.docsys.ecm.client.builder.GroupDocTemplateAccessBuilder;
import br.com.docsys.ecm.client.builder.ProfileBuilder;
import br.com.docsys.ecm.client.builder.ProfileDocTemplateAccessBuilder;
import br.com.docsys.ecm.client.builder.RestrictionByProfileMetaDataBuilder;
import br.com.docsys.ecm.client.dto.Profile;
import br.com.docsys.ecm.client.dto.ProfileDocTemplateAccess;
import br.com.docsys.ecm.client.dto.RestrictionByProfileMetaData;
import br.com.docsys.ecm.client.dto.document.DocMetaData;
import br.com.docsys.ecm.client.dto.template.DocTemplate;
import br.com.docsys.ecm.client.dto.template.DocTemplateAccessType;
import br.com.docsys.ecm.client.dto.template.DocTemplateBase;
import br.com.docsys.ecm.client.exception.MissingParamsException;
import br.com.docsys.ecm.client.exception.NotAuthorizedException;
import br.com.docsys.ecm.client.service.DocTemplateService;
import br.com.docsys.ecm.client.service.GroupAuthorizationService;
import br.com.docsys.ecm.client.service.ProfileAuthorizationService;
import br.com.docsys.ecm.client.utils.EcmServiceWebUtils;
import br.com.fenlavel.api.ecm.interfaces.ProfileInterface;
import br.com.fenlavel.api.exception.ProfileException;
import br.com.fenlavel.api.factory.BusinessFactoryAPI;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Classe responsável por implementar metodos de Profile
 */
public class ProfileImpl extends BusinessFactoryAPI implements ProfileInterface{

	/**
	 * Creates or updates the profile the BPM side acts as, with "Fenlavel BPM" as both its system
	 * identity and its name. A RemoteException is wrapped in ProfileException and keeps its cause.
	 */
	@Override
	public Profile criarProfileAtosBPM() throws ProfileException {

		// Profile
		ProfileBuilder profBuilder = new ProfileBuilder();
		profBuilder.setActorAsSystemIdentity("Fenlavel BPM");
		profBuilder.setName("Fenlavel BPM");

		Profile profile = null;
		try {
			profile = this.getProfileBO().createOrUpdateProfile(profBuilder);
		} catch (RemoteException e1) {
			throw new ProfileException("Erro desconhecido ao criar o Profile", e1);
		}
		return profile;
	}

	/**
	 * Uses a case-insensitive "like" search on the name, so the result can hold several profiles.
	 */
	@Override
	public List<Profile> buscarPorNome(String nome) throws ProfileException {
		List<Profile> profiles = null;
		try {
			profiles = this.getProfileBO().findProfileByNameLikeIgnoreCase(nome);
		} catch (RemoteException e) {
			throw new ProfileException("Erro desconhecido ao buscar o Profile", e);
		}

		return profiles;
	}

	/**
	 * The username is used as the actor identity, the same key criarProfileAtosBPM sets through
	 * setActorAsSystemIdentity.
	 */
	@Override
	public Profile buscarPorNomeLogin(String username) throws ProfileException {
		Profile profile = null;
		try {
			profile = this.getProfileBO().findProfileByActorIdentity(username);
		} catch (RemoteException e) {
			throw new ProfileException("Erro desconhecido ao buscar o Profile", e);
		}

		return profile;
	}

	@Override
	public void criarAcessoProfileTemplate(Profile author, Profile target, DocTemplateBase.DocTemplateId id,
			DocTemplateAccessType type) throws NotAuthorizedException, MissingParamsException,ProfileException {



		// Any access mode other than USER passes this check, so only non-null, non-USER authors
		// may grant access.
		if (author == null || author.getAccessMode() == Profile.AccessMode.USER) {
			throw new NotAuthorizedException();
		}

		if (target == null) {
			throw new MissingParamsException("Target profile cannot be null");
		}



		try {
			ProfileAuthorizationService paserv = (ProfileAuthorizationService) EcmServiceWebUtils
					.getService(this.getEcmRegistry(), ProfileAuthorizationService.class);
			DocTemplateService tempServ = (DocTemplateService) EcmServiceWebUtils.getService(this.getEcmRegistry(),
					DocTemplateService.class);
			// The template is fetched by id so the builder and the field lookup work on the stored
			// template rather than on the id alone.
			DocTemplate temp = tempServ.getDocTemplateById(id);

			// The target is looked up again by its actor identity, and the profile found there is
			// the one bound to the access. A ProfileException from this lookup is not caught below
			// and reaches the caller as is.
			Profile proCreated = this.buscarPorNomeLogin(target.getActorIdentity());

			ProfileDocTemplateAccessBuilder paBuilder = new ProfileDocTemplateAccessBuilder().setAccessType(type)
					.setProfile(proCreated).setDocTemplate(temp);

			// NO_ACCESS removes existing grants instead of storing a new one. The target's
			// accesses are listed, and each whose template id equals id is removed, so duplicates
			// are all cleared.
			if(type == DocTemplateAccessType.NO_ACCESS){
				List<ProfileDocTemplateAccess> list = paserv.getProfileDocTemplateAccessByProfileId(target.getActorIdentity());
				for(ProfileDocTemplateAccess access : list){
					if(access.getDocTemplate().getId().equals(id))
						paserv.removeProfileDocTemplateAccess(author,access.getId(), proCreated.getName());
				}
			}else{
				paserv.setProfileDocTemplateAccess(author, paBuilder.build());
			}
		} catch (RemoteException | NotBoundException e) {
			// Only the message is carried into ProfileException, so the remote cause's stack trace
			// is not attached.
			throw new ProfileException(e.getMessage());
		}


	}

	@Override
	public void criarFiltroPorMetadado(Profile author, Profile target, DocTemplateBase.DocTemplateId id,
			DocTemplate.Field.FieldId fieldId, RestrictionByProfileMetaData.Condition condition,
			RestrictionByProfileMetaData.Operator operator, String value)
					throws NotAuthorizedException, MissingParamsException,ProfileException {

		if (author == null || author.getAccessMode() == Profile.AccessMode.USER) {
			throw new NotAuthorizedException();
		}

		if (target == null) {
			throw new MissingParamsException("Target profile cannot be null");
		}


		try {
			ProfileAuthorizationService paserv = (ProfileAuthorizationService) EcmServiceWebUtils
					.getService(this.getEcmRegistry(), ProfileAuthorizationService.class);
			DocTemplateService tempServ = (DocTemplateService) EcmServiceWebUtils.getService(this.getEcmRegistry(),
					DocTemplateService.class);
			DocTemplate temp = tempServ.getDocTemplateById(id);

			Profile proCreated = this.buscarPorNomeLogin(target.getActorIdentity());
			// The field is resolved on the fetched template and paired with the raw value in
			// DocMetaData. The restriction then ties profile, template, condition and operator to
			// that value.
			DocTemplate.Field field = temp.getFieldById(fieldId);
			RestrictionByProfileMetaDataBuilder builder = new RestrictionByProfileMetaDataBuilder()
					.setDocTemplate(temp).setCondition(condition).setOperator(operator).setProfile(proCreated)
					.setMetadata(new DocMetaData(field, value));

			paserv.createMetadataRestrictions(author, builder);
		} catch (RemoteException | NotBoundException e) {
			throw new ProfileException(e.getMessage());
		}
	}

	@Override
	public void criarAcessoGrupoTemplate(Profile author, long groupId, DocTemplateBase.DocTemplateId id,
			DocTemplateAccessType type)
			throws NotAuthorizedException, MissingParamsException,ProfileException {

		// No target check is needed here, because the group is named only by its numeric id.
		if (author == null || author.getAccessMode() == Profile.AccessMode.USER) {
			throw new NotAuthorizedException();
		}


		try {
			GroupAuthorizationService gaserv = (GroupAuthorizationService) EcmServiceWebUtils
					.getService(this.getEcmRegistry(), GroupAuthorizationService.class);
			DocTemplateService tempServ = (DocTemplateService) EcmServiceWebUtils.getService(this.getEcmRegistry(),
					DocTemplateService.class);
			DocTemplate temp = tempServ.getDocTemplateById(id);

			// The group is not fetched; a builder is made from groupId and marked external, and
			// the service resolves it on save.
			GroupDocTemplateAccessBuilder builder = new GroupDocTemplateAccessBuilder()
					.setAccessType(type).setDocTemplate(temp)
					.setGroupBuilder(new GroupBuilder().setId(groupId).setExternal(true));

			gaserv.saveGroupDocTemplateAccess(author, builder);
		} catch (RemoteException | NotBoundException e) {
			throw new ProfileException(e.getMessage());
		}

	}


	@Override
	public void criaProfile(Profile author, ProfileBuilder builder)
			throws NotAuthorizedException, RemoteException, NotBoundException,ProfileException {
		// The builder goes straight to the business object, and RemoteException propagates
		// unwrapped, unlike in criarProfileAtosBPM.
		this.getProfileBO().createOrUpdateProfile(builder);		
	}






}
