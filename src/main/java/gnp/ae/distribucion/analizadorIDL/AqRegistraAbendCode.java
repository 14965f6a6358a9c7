package gnp.ae.distribucion.analizadorIDL;

import gnp.ae.distribucion.AqCabeceraArquitectura;
import gnp.ae.distribucion.AqInterfazEnvioAsincrono;
import gnp.ae.distribucion.AqMensajeIda;
import gnp.ae.distribucion.AqMensajeVta;
import gnp.ae.servidor.Kaeliabn;
import gnp.ae.servidor.Kaelvabn;
import gnp.ae.servidor.KaetrabnStub;

/** Esta clase sirve para volver a lanzar la transaccion de grabado de ABEND*/


public class AqRegistraAbendCode implements AqInterfazEnvioAsincrono {
    
    // Propiedades de la clase
    private boolean conexionWeb = false;
    private String  vacontraSM; // Codigo de id de sesion (web)
    private AqCabeceraArquitectura cabeceraArq = null;
    
    /** Sin implementacion: esta clase no usa contador de referencia */
    public void decrementarContador() {
    }
    
    /** Devuelve la cabecera de arquitectura 
     * @return Cabecera de la arquitectura
     */
    public AqCabeceraArquitectura getCabeceraArq() {
        return cabeceraArq;
    }

    /** Devuelve el flag que indica si es una conexion web.
     * @return booleano <b>true</b> si es una conexion web
     */
    public boolean getConexionWeb() {
        return conexionWeb;
    }    

    /** Sin implementacion: esta clase no usa contador de referencia.
     */
    public void getContador() {
    }
    
    /** Devuelve el Id de sesion de la entrada
     * @return String con el contraSM
     */
    public String getVacontraSM() {
        return vacontraSM;
    }
    
    /** Sin implementacion: esta clase no usa contador de referencia.
     */
    public void incrementarContador() {
    }
    
    /** Gestiona la respuesta del servicio asincrono
     * @param -> msgEnv	Mensaje enviado por el cliente al servidor
     * @param -> stub		Stub implementado
     * @param -> msgRec	Mensaje recibido por el cliente desde el servidor
     */
    public void respuestaServicioAsincrono(
        AqMensajeIda msgEnv,
        AqStubClienteCics stub,
        AqMensajeVta msgRec) {
        try {
            // tratar los datos de la respuesta
            if (((Kaelvabn) msgRec).getCodregre().compareTo("8") == 0) {
                // se ha grabado OK
                System.out.println("Se ha grabado el Abend correctamente.");
            } else {
                // se ha producido un error
                System.out.println("NO se ha podido grabar el Abend.");
            }		

        }
        catch (Exception e) {
            System.out.println("Error en el metodo respuestaServicioAsincrono de AqRegistraAbendcode: " + e);
        }

    }

    /** Establece la cabecera de la arquitectura
     * @param -> aCabeceraArq Cabecera de la arquitectura
     */
    public void setCabeceraArq(AqCabeceraArquitectura aCabeceraArq) {
        cabeceraArq = aCabeceraArq;
    }

    /** Establece el indicador de si es o no conexion web
     * @param -> aConexionWeb <b>true</b> si es conexion web
     */
    public void setConexionWeb(boolean aConexionWeb) {
        conexionWeb = aConexionWeb;
    }

    /** Establece el Id de sesion de la entrada
     * @param newVacontraSM String	Nuevo identificador de seción.
     */
    public void setVacontraSM(String newVacontraSM) {
        vacontraSM = newVacontraSM;
    }
    
    /** Metodo que realiza las operaciones para recuperar una Abend
     * @param -> temperrorCics -->  numero de error de las transacciones Cics
     * @param -> tempdescErrorCics -->  string descriptivo del error de las transacciones Cics
     * @param -> transaccionId --> identificador de la transaccion
     */
    public void tratarAbendCode(int temperrorCics,String tempdescErrorCics,String transaccionId) {	    
        try {
            //	declaracion de variables
            String convercion 		= " "; 
            short errorAbn	 		= 0;
    
            if(temperrorCics == -7 && tempdescErrorCics != null && !" ".equals(tempdescErrorCics) && !"AE33".equals(transaccionId)){
				
                convercion 		= String.valueOf(temperrorCics);
                errorAbn 		= Short.parseShort(convercion);	

                //Instanciamos objetos de entrada y salida
                Kaeliabn mensajeIda = new Kaeliabn();
                Kaelvabn mensajeVuelta = new Kaelvabn();
	    
                mensajeIda.setCicserr(errorAbn);
                mensajeIda.setAbenderr(tempdescErrorCics);
                mensajeIda.setTransacc(transaccionId);				

                //Llamada al stub asincrono				
                KaetrabnStub stub = new KaetrabnStub();
                stub.establecerEnvioAsincrono(this);
				
                // ver tema conexion web antes de enviar
                // Establecemos el identificador de sesion (web)
                if (getConexionWeb()){
				
                    stub.setConexionWeb(true);
                    stub.setVacontraSM(getVacontraSM());
                    // llenamos la cabecera de arquitectura con todos los datos
                    mensajeIda.getCabeceraArquitectura().setCdaplic(this.getCabeceraArq().getCdaplic());
                    mensajeIda.getCabeceraArquitectura().setCdempres(this.getCabeceraArq().getCdempres());
                    mensajeIda.getCabeceraArquitectura().setCdentorn(this.getCabeceraArq().getCdentorn());
                    mensajeIda.getCabeceraArquitectura().setCdidioma(this.getCabeceraArq().getCdidioma());
                    mensajeIda.getCabeceraArquitectura().setCdsesion(this.getCabeceraArq().getCdsesion());
                    mensajeIda.getCabeceraArquitectura().setCdtipope(this.getCabeceraArq().getCdtipope());
                    mensajeIda.getCabeceraArquitectura().setCdusuari(this.getCabeceraArq().getCdusuari());
                    mensajeIda.getCabeceraArquitectura().setCdverapl(this.getCabeceraArq().getCdverapl());
                    mensajeIda.getCabeceraArquitectura().setCdversrv(this.getCabeceraArq().getCdversrv());
                    mensajeIda.getCabeceraArquitectura().setFiler(this.getCabeceraArq().getFiler());
                    mensajeIda.getCabeceraArquitectura().setHotimeou(this.getCabeceraArq().getHotimeou());
                    mensajeIda.getCabeceraArquitectura().setIncommit(this.getCabeceraArq().getIncommit());
                    mensajeIda.getCabeceraArquitectura().setInonline(this.getCabeceraArq().getInonline());
                    mensajeIda.getCabeceraArquitectura().setInSegur(this.getCabeceraArq().getInsegur());
                    mensajeIda.getCabeceraArquitectura().setInsincro(this.getCabeceraArq().getInsincro());
                    mensajeIda.getCabeceraArquitectura().setIntraza(this.getCabeceraArq().getIntraza());
                    mensajeIda.getCabeceraArquitectura().setNuSecuen(this.getCabeceraArq().getNusecuen());
                    mensajeIda.getCabeceraArquitectura().setTmdebug(this.getCabeceraArq().getTmdebug());
                    mensajeIda.getCabeceraArquitectura().setVadireip(this.getCabeceraArq().getVadireip());
	    
                }
				
                stub.envioAsincrono(mensajeIda, stub, mensajeVuelta, "Kaelmabn");
            }
        } catch(Exception e) {
            System.out.println("Error en el metodo tratarAbend de AqRegistrarAbendCode: "+e);
        }
    }

}
