/*
 * Exercises profile creation and lookup and the grants a profile can give on templates: per-user
 * access, per-group access and metadata filters. The usuario helper, also used by CategoriaTest
 * and TemplateTest, registers a user profile by login and reads it back. Grant calls take the
 * author first, and among the authors shown only the system profile from criarProfileAtosBPM is
 * accepted. Group grants and filters are checked against what the server object recorded, and
 * per-user grants through the template listing for that profile. The last test runs
 * DocumentTest.main and reads its grant back over RMI.
 */
package br.com.fenlavel.api.ecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import br.com.docsys.ecm.client.builder.GroupDocTemplateAccessBuilder;
import br.com.docsys.ecm.client.builder.ProfileBuilder;
import br.com.docsys.ecm.client.builder.RestrictionByProfileMetaDataBuilder;
import br.com.docsys.ecm.client.dto.Profile;
import br.com.docsys.ecm.client.dto.ProfileDocTemplateAccess;
import br.com.docsys.ecm.client.dto.RestrictionByProfileMetaData;
import br.com.docsys.ecm.client.dto.template.DocTemplate;
import br.com.docsys.ecm.client.dto.template.DocTemplateAccessType;
import br.com.docsys.ecm.client.dto.template.DocTemplateBase.DocTemplateId;
import br.com.docsys.ecm.client.exception.MissingParamsException;
import br.com.docsys.ecm.client.exception.NotAuthorizedException;
import br.com.docsys.ecm.client.service.ProfileAuthorizationService;
import br.com.docsys.ecm.client.utils.EcmServiceWebUtils;
import br.com.fenlavel.api.factory.ECMFactory;

import java.rmi.registry.LocateRegistry;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;

/**
 * Runs in fenlavel and, against its own ProfileImpl, in api.
 */
public class ProfileTest {

	@ClassRule
	public static ServidorEmTeste servidor = new ServidorEmTeste();

	/**
	 * The profile is created with a null author and found again by login, the actor identity set
	 * on the builder; its name is "Usuário " followed by the login.
	 */
	static Profile usuario(String login) throws Exception {
		ECMFactory.profile().criaProfile(null, new ProfileBuilder().setActorAsUserIdentity(login).setName("Usuário " + login));
		return ECMFactory.profile().buscarPorNomeLogin(login);
	}

	private static DocTemplate template() throws Exception {
		return ECMFactory.template().criarTemplate().comNome("Contratos").salvar();
	}

	@Test
	public void criarProfileAtosBPMGuardaUmSoProfileDeSistema() throws Exception {
		// The second call must reuse the first profile: the name search finds exactly one, and its
		// mode is SYSTEM.
		Profile profile = ECMFactory.profile().criarProfileAtosBPM();
		ECMFactory.profile().criarProfileAtosBPM();
		assertEquals(Profile.AccessMode.SYSTEM, profile.getAccessMode());
		assertEquals(1, ECMFactory.profile().buscarPorNome("fenlavel bpm").size());
	}

	@Test
	public void criaProfileEBuscaPorLoginEPorNome() throws Exception {
		assertEquals(Profile.AccessMode.USER, usuario("joao").getAccessMode());
		// "SUÁRIO JOAO" is an inner slice of "Usuário joao" in different case, so buscarPorNome
		// must match substrings regardless of case.
		assertEquals("joao", ECMFactory.profile().buscarPorNome("SUÁRIO JOAO").get(0).getActorIdentity());
	}

	@Test
	public void acessoAoTemplateConcedidoERemovido() throws Exception {
		Profile admin = ECMFactory.profile().criarProfileAtosBPM();
		Profile maria = usuario("maria");
		DocTemplateId id = template().getId();
		ECMFactory.profile().criarAcessoProfileTemplate(admin, maria, id, DocTemplateAccessType.EDICAO);
		assertEquals(id, ECMFactory.template().buscarTemplatePorProfile(maria).get(0).getId());
		// NO_ACCESS replaces the earlier EDICAO grant, so the template leaves maria's listing.
		ECMFactory.profile().criarAcessoProfileTemplate(admin, maria, id, DocTemplateAccessType.NO_ACCESS);
		assertTrue(ECMFactory.template().buscarTemplatePorProfile(maria).isEmpty());
	}

	@Test
	public void filtroPorMetadadoGuardadoParaOProfile() throws Exception {
		DocTemplate template = template();
		DocTemplate.Field campo = servidor.ecm.adicionarCampo(template.getId().getValue(), "unidade");
		ECMFactory.profile().criarFiltroPorMetadado(ECMFactory.profile().criarProfileAtosBPM(), usuario("ana"), template.getId(), campo.getId(),
				RestrictionByProfileMetaData.Condition.EQUAL, RestrictionByProfileMetaData.Operator.AND, "Bauru");
		// get(0) relies on this being the first restriction that this class's server recorded.
		RestrictionByProfileMetaDataBuilder restricao = servidor.ecm.getRestricoes().get(0);
		assertEquals("ana", restricao.getProfile().getActorIdentity());
		assertEquals(campo.getId(), restricao.getMetadata().getField().getId());
		assertEquals("Bauru", restricao.getMetadata().getValue());
		assertEquals(RestrictionByProfileMetaData.Condition.EQUAL, restricao.getCondition());
		assertEquals(RestrictionByProfileMetaData.Operator.AND, restricao.getOperator());
	}

	@Test
	public void acessoDeGrupoGuardado() throws Exception {
		DocTemplateId id = template().getId();
		ECMFactory.profile().criarAcessoGrupoTemplate(ECMFactory.profile().criarProfileAtosBPM(), 7L, id, DocTemplateAccessType.EDICAO);
		GroupDocTemplateAccessBuilder acesso = servidor.ecm.getAcessosDeGrupo().get(0);
		// Group id 7 is passed through unchanged, and the group is expected to be marked external.
		assertEquals(7L, acesso.getGroupBuilder().getId());
		assertTrue(acesso.getGroupBuilder().isExternal());
		assertEquals(id, acesso.getDocTemplate().getId());
		assertEquals(DocTemplateAccessType.EDICAO, acesso.getAccessType());
	}

	@Test
	public void autorNuloOuUsuarioNaoAutorizado() throws Exception {
		Profile pedro = usuario("pedro");
		DocTemplateId id = template().getId();
		// A null author and an ordinary user author must both be refused for all three kinds of
		// grant; the filter call passes nulls for field, condition and operator and is still
		// expected to fail on authorization.
		for (Profile autor : new Profile[] { null, pedro }) {
			assertThrows(NotAuthorizedException.class, () -> ECMFactory.profile().criarAcessoProfileTemplate(autor, pedro, id, DocTemplateAccessType.EDICAO));
			assertThrows(NotAuthorizedException.class, () -> ECMFactory.profile().criarFiltroPorMetadado(autor, pedro, id, null, null, null, "x"));
			assertThrows(NotAuthorizedException.class, () -> ECMFactory.profile().criarAcessoGrupoTemplate(autor, 7L, id, DocTemplateAccessType.EDICAO));
		}
	}

	@Test
	public void alvoNuloFaltaParametro() throws Exception {
		Profile admin = ECMFactory.profile().criarProfileAtosBPM();
		DocTemplateId id = template().getId();
		// With a valid author, a null target profile raises MissingParamsException instead.
		assertThrows(MissingParamsException.class, () -> ECMFactory.profile().criarAcessoProfileTemplate(admin, null, id, DocTemplateAccessType.EDICAO));
		assertThrows(MissingParamsException.class, () -> ECMFactory.profile().criarFiltroPorMetadado(admin, null, id, null, null, null, "x"));
	}

	@Test
	public void documentTestConcedeAoAdmEdicaoNoTemplate24() throws Exception {
		// Registers an admin with login "adm" as the target of the grant that DocumentTest.main
		// makes.
		ECMFactory.profile().criaProfile(null, new ProfileBuilder().setActorAsAdminIdentity("adm").setName("Administrador"));
		// Creates templates until id 24 exists, which relies on the server handing out rising ids.
		while (ECMFactory.template().buscar(24L) == null) {
			template();
		}
		DocumentTest.main(new String[0]);
		List<ProfileDocTemplateAccess> acessos = EcmServiceWebUtils.getService(LocateRegistry.getRegistry("127.0.0.1", 8025), ProfileAuthorizationService.class)
				.getProfileDocTemplateAccessByProfileId("adm");
		assertEquals(Long.valueOf(24), acessos.get(0).getDocTemplate().getId().getValue());
		assertEquals(DocTemplateAccessType.EDICAO, acessos.get(0).getAccessType());
	}
}
