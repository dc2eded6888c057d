package br.com.fenlavel.api.ws.request;

import java.io.Serializable;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Classe de requisicao ao Servidor.
 */
public class WSRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    
    /**
     * Url de chamada ao WebService.
     */
    private String url;

    /**
     * Nome do metodo a ser utilizado no WebService.
     */
    private String methodName;

    /**
     * Parametros passados para o metodo, na chamada ao WebService.
     */
    private List<BasicNameValuePair> methodParams;

    /**
     * Construtor vazio.
     */
    public WSRequest() {
        // Leaves url, methodName and methodParams null until set some other way.
        super();
    }

    /**
     * Construtor.
     *
     * @param url endereco url do servidor
     * @param methodName nome do metodo a ser "chamdo" no servidor via WebService
     * @param methodParams parametros do metodo
     */
    public WSRequest(final String url, final String methodName, final List<BasicNameValuePair> methodParams) {
        // The list is kept as passed, not copied, so later changes by the caller show up through
        // getMethodParams.
        this.url = url;
        this.methodName = methodName;
        this.methodParams = methodParams;
    }

    /**
     * Getter.
     *
     * @return "url"
     */
    public String getUrl() {
        return url;
    }

    /**
     * Getter.
     *
     * @return "methodName"
     */
    public String getMethodName() {
        return methodName;
    }

    /**
     * Getter.
     *
     * @return "methodParams"
     */
    public List<BasicNameValuePair> getMethodParams() {
        // Returns the stored list itself, or null after the empty constructor.
        return methodParams;
    }
}
