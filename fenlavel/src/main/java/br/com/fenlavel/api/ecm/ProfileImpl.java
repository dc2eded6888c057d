/*
 * Builds and looks up ECM profiles, and grants document-template permissions to profiles and
 * groups. Lookups go through getProfileBO(). The permission methods fetch
 * ProfileAuthorizationService, GroupAuthorizationService and DocTemplateService from
 * getEcmRegistry() through EcmServiceWebUtils on every call. All three permission methods share
 * the same gate: the author must be non-null and not in USER access mode, or
 * NotAuthorizedException is thrown. In those methods, RemoteException and NotBoundException become
 * a ProfileException that carries only the original message.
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

public class ProfileImpl extends BusinessFactoryAPI implements ProfileInterface {

	/**
	 * Every call sends the fixed "Fenlavel BPM" system identity to createOrUpdateProfile. Nothing is
	 * cached here.
	 */
	@Override
	public Profile criarProfileAtosBPM() throws ProfileException {
		ProfileBuilder profBuilder = new ProfileBuilder();
		profBuilder.setActorAsSystemIdentity("Fenlavel BPM");
		profBuilder.setName("Fenlavel BPM");

		Profile profile = null;

		try {
			profile = getProfileBO().createOrUpdateProfile(profBuilder);
		} catch (RemoteException e) {
			throw new ProfileException("Erro desconhecido ao criar o Profile", e);
		}

		return profile;
	}

	@Override
	public List<Profile> buscarPorNome(String nome) throws ProfileException {
		List<Profile> profiles = null;
		try {
			profiles = getProfileBO().findProfileByNameLikeIgnoreCase(nome);
		} catch (RemoteException e) {
			throw new ProfileException("Erro desconhecido ao buscar o Profile", e);
		}
		return profiles;
	}

	@Override
	public Profile buscarPorNomeLogin(String username) throws ProfileException {
		Profile profile = null;
		try {
			profile = getProfileBO().findProfileByActorIdentity(username);
		} catch (RemoteException e) {
			throw new ProfileException("Erro desconhecido ao buscar o Profile", e);
		}

		return profile;
	}

	@Override
	public void criarAcessoProfileTemplate(Profile author, Profile target, DocTemplateBase.DocTemplateId id, DocTemplateAccessType type) throws NotAuthorizedException, MissingParamsException, ProfileException {
		// The author must be non-null and not in USER access mode, otherwise
		// NotAuthorizedException is thrown.
		if ((author != null) && (author.getAccessMode() != Profile.AccessMode.USER)) {
			// The target is checked only after the author passes the gate, so an unauthorized call
			// with a null target reports NotAuthorizedException.
			if (target == null) {
				throw new MissingParamsException("Target profile cannot be null");
			}

			try {
				ProfileAuthorizationService paserv = (ProfileAuthorizationService) EcmServiceWebUtils.getService(getEcmRegistry(), ProfileAuthorizationService.class);

				DocTemplateService tempServ = (DocTemplateService) EcmServiceWebUtils.getService(getEcmRegistry(), DocTemplateService.class);

				DocTemplate temp = tempServ.getDocTemplateById(id);
				// The target is looked up again by actor identity, so the access entry is built
				// with the stored profile rather than the caller's object.
				Profile proCreated = buscarPorNomeLogin(target.getActorIdentity());
				ProfileDocTemplateAccessBuilder paBuilder = new ProfileDocTemplateAccessBuilder().setAccessType(type).setProfile(proCreated).setDocTemplate(temp);

				// NO_ACCESS is not saved as an entry. Instead, every existing access entry of the
				// target for this template is removed. Example: if the target holds entries for
				// templates 7 and 9 and id is 7, only the entry for 7 goes, and paBuilder is not
				// used.
				if (type == DocTemplateAccessType.NO_ACCESS) {
					List<ProfileDocTemplateAccess> list = paserv.getProfileDocTemplateAccessByProfileId(target.getActorIdentity());
					for (ProfileDocTemplateAccess access : list) {
						if (access.getDocTemplate().getId().equals(id)) {
							paserv.removeProfileDocTemplateAccess(author, access.getId());
						}
					}
				} else {
					// Any other access type is written as a single entry built from the template,
					// the stored target profile and the type.
					paserv.setProfileDocTemplateAccess(author, paBuilder.build());
				}
			} catch (RemoteException | NotBoundException e) {
				throw new ProfileException(e.getMessage());
			}
		} else {
			throw new NotAuthorizedException();
		}
	}

	@Override
	public void criarFiltroPorMetadado(Profile author, Profile target, DocTemplateBase.DocTemplateId id, DocTemplate.Field.FieldId fieldId, RestrictionByProfileMetaData.Condition condition,
			RestrictionByProfileMetaData.Operator operator, String value) throws NotAuthorizedException, MissingParamsException, ProfileException {

		if ((author != null) && (author.getAccessMode() != Profile.AccessMode.USER)) {
			if (target == null) {
				throw new MissingParamsException("Target profile cannot be null");
			}
			try {
				ProfileAuthorizationService paserv = (ProfileAuthorizationService) EcmServiceWebUtils.getService(getEcmRegistry(), ProfileAuthorizationService.class);
				DocTemplateService tempServ = (DocTemplateService) EcmServiceWebUtils.getService(getEcmRegistry(), DocTemplateService.class);

				DocTemplate temp = tempServ.getDocTemplateById(id);
				Profile proCreated = buscarPorNomeLogin(target.getActorIdentity());

				DocTemplate.Field field = temp.getFieldById(fieldId);

				RestrictionByProfileMetaDataBuilder builder = new RestrictionByProfileMetaDataBuilder().setDocTemplate(temp).setCondition(condition).setOperator(operator)
						.setProfile(proCreated).setMetadata(new DocMetaData(field, value));
				paserv.createMetadataRestrictions(author, builder);
			} catch (RemoteException | NotBoundException e) {
				throw new ProfileException(e.getMessage());
			}
		} else {
			throw new NotAuthorizedException();
		}

	}

	@Override
	public void criarAcessoGrupoTemplate(Profile author, long groupId, DocTemplateBase.DocTemplateId id, DocTemplateAccessType type) throws NotAuthorizedException, MissingParamsException,
			ProfileException {
		if ((author != null) && (author.getAccessMode() != Profile.AccessMode.USER)) {
			try {
				GroupAuthorizationService gaserv = (GroupAuthorizationService) EcmServiceWebUtils.getService(getEcmRegistry(), GroupAuthorizationService.class);

				DocTemplateService tempServ = (DocTemplateService) EcmServiceWebUtils.getService(getEcmRegistry(), DocTemplateService.class);

				DocTemplate temp = tempServ.getDocTemplateById(id);
				GroupDocTemplateAccessBuilder builder = new GroupDocTemplateAccessBuilder().setAccessType(type).setDocTemplate(temp)
						.setGroupBuilder(new GroupBuilder().setId(groupId).setExternal(true));
				gaserv.saveGroupDocTemplateAccess(author, builder);
			} catch (RemoteException | NotBoundException e) {
				throw new ProfileException(e.getMessage());
			}

		} else {
			throw new NotAuthorizedException();
		}
	}

	@Override
	public void criaProfile(Profile author, ProfileBuilder builder) throws NotAuthorizedException, RemoteException, NotBoundException, ProfileException {

		getProfileBO().createOrUpdateProfile(builder);

	}
}
