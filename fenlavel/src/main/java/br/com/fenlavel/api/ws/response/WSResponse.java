package br.com.fenlavel.api.ws.response;

import br.com.fenlavel.api.ws.builder.WSUtil;
import br.com.fenlavel.api.ws.exception.SerializationException;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Classe de resposta ao Cliente.
 *
 * @param <T> tipo do Bean de retorno dentro da classe
 */
public class WSResponse<T> implements Serializable {
    private static final long serialVersionUID = 1L;
    
    /* flag de "nova" exception UNCAUGHT na resposta */
    @JsonProperty
    private boolean thrownException;

    /* Flag indicando se ocorreu algum "erro" no processo de encaminhamento da requisicao */
    @JsonProperty
    private boolean requestError;

    /* Mensagem de "erro" ocorrida durante a requisicao. Preenchida quando a flag 'requestError' estiver 'true' */
    private String errorMessage;

    /* Bean a ser retornado ao cliente */
    private T responseObject;

    /**
     * Construtor vazio.
     */
    public WSResponse() {
        super();
    }

    /**
     * Construtor.
     *
     * @param isException flag indicando "nova" exception nao tratada, mas passada para a resposta do servidor (ou nao)
     * @param responseObject objeto retornado como resultado da requisicao
     */
    public WSResponse(final boolean isException, final T responseObject) {
        // requestError is always false on this path, and errorMessage stays null.
        this.thrownException = isException;
        this.requestError = false;
        this.responseObject = responseObject;
    }

    /**
     * Construtor.
     *
     * @param errorMessage mensagem de erro resultante da requisicao (quando 'requestError' for "true")
     */
    public WSResponse(final String errorMessage) {
        // Error responses leave thrownException false and responseObject null.
        this.requestError = true;
        this.errorMessage = errorMessage;
    }

    /**
     * Getter.
     *
     * @return "thrownException"
     */
    public boolean hasThrownException() {
        return thrownException;
    }

    /**
     * Getter.
     *
     * @return "errorMessage"
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Getter.
     *
     * @return "requestError"
     */
    public boolean hasRequestError() {
        return requestError;
    }

    /**
     * Getter.
     *
     * @return "responseObject"
     */
    @SuppressWarnings("unchecked")
    public <T> T getResponseObject() {
        // This method declares its own T, hiding the class parameter, so the cast is unchecked. A
        // wrong type fails with ClassCastException where the caller assigns the result, not here.
        return (T) responseObject;
    }

    /**
     * Converte este objeto pra formato xml.
     *
     * @return string contendo XML
     */
    public String toXML() {

        return WSUtil.toXML(this);
    }

    /**
     * Converte este objeto pra formato json.
     *
     * @return string contendo JSON
     * @throws SerializationException excecao de serializacao Json
     */
    public String toJSON() throws SerializationException {

        // Any SerializationException from WSUtil is passed on to the caller.
        return WSUtil.toJSON(this);
    }
}
