/*
 * Message codes used across the application, all public static final, so each is a compile-time
 * constant copied into any class that reads it and that class must be recompiled when a value
 * changes. Most int codes are a private group base plus an offset, keeping each group in its own
 * hundred: AP from 0, DS from 100, PS from 300, EN from 400, AD from 500, GD from 700 and SG from
 * 800. The rest are fixed numbers, such as the 6000-range user and password codes and the Content
 * Manager codes, which come both as Strings and as ints 900 to 924.
 */
package gnp.ae.aplicacion;

public class AqCtesError  {
	
	
	/**
	 * OK is 0, the same value as the AP base, and no AP constant uses offset 0, so 0 does not
	 * clash with any AP code; AQ_OK (501) is a separate success value.
	 */
	public static final int OK =0;
    
    /**
     * The AP offsets run from 1 to 99 with gaps (3 to 9, 12 to 18, 33, 43 to 45 and others), so
     * every AP code stays below the DS base of 100.
     */
    private static final int AP=0; 
	public static final int AP_EXCEPCION = AP + 1;
    public static final int AP_NO_DATOS= AP + 2;
    public static final int AP_LOGIN=AP+10;
    public static final int AP_VERSION=AP+11;
    public static final int AP_NO_HAY_DATOS=AP+19;
	public static final int AP_FILA_INSERTADA=AP+20;
    public static final int AP_FILA_YA_INSERTADA=AP+21;
    public static final int AP_FILA_ELIMINADA=AP+22;
    public static final int AP_ERROR_SUPRESION=AP+23;
    public static final int AP_FILA_MODIFICADA=AP+24;
    public static final int AP_ERROR_ACTUALIZACION=AP+25;
	public static final int AP_FILA_YA_MODIFICADA=AP+26;
	public static final int AP_FILA_YA_ELIMINADA=AP+27;
    public static final int AP_NO_APLICACIONES=AP+28;
    public static final int AP_FILA_YA_INSERTADA_ASIN = AP+29;
    public static final int AP_FILA_A_CONSULT_YA_MODIF = AP+30;
	public static final int AP_FILA_A_MODIF_YA_ELIMINADA = AP+31;
	public static final int AP_ERROR_ESC_LOGOPE = AP+32;
	public static final int AP_ERROR_CON_RELACION_APLIC_NOSUPRIMIR = AP+34;
	public static final int AP_AVISO_RELACION_APLICACIONES = AP+35;
	public static final int AP_ERROR_USUAR_EXIST = AP+36;
	public static final int AP_NOMBRE_NO_EXISTE = AP+37;
	public static final int AP_ERROR_CLAVE_EXISTE = AP+38;
	public static final int AP_ERROR_INTEGRIDAD = AP+39;
	public static final int AP_ERROR_INTEGRIDAD_USUARIOS = AP+40;
	public static final int AP_USU_NO_SEGUR=AP+41;
	public static final int AP_USU_NO_ESCER=AP+42;
	public static final int AP_NO_PUERTO=AP+46;
	public static final int AP_PUERTO_USADO=AP+47;
	public static final int AP_FORMATO_INCORRECTO=AP+48;
	public static final int AP_PARAMETRO_INCORRECTO=AP+49;
	public static final int AP_PROCPROG=AP+50;
	public static final int AP_EVENTO_INCORRECTO = AP + 51;
	public static final int AP_NO_TABLA = AP + 52;
	public static final int AP_NO_TABLA_CODIGOS = AP + 53;
	public static final int AP_NO_COMPONENTE = AP + 54;
	public static final int AP_NO_NOMBRE_CONCATENADO = AP + 55;
	public static final int AP_COMPONENTE_NO_REQ = AP + 56;
	public static final int AP_USU_NO_ESCER_DEFECTO=AP+57;
    public static final int AP_SIN_IMPORTE = AP + 66;
    
    /**
     * Currency and rounding codes sit together at 90, 91 and 92.
     */
    public static final int AP_NO_DATOS_DIVISA = AP +90;
    public static final int AP_NO_REDONDEO = AP + 91;
    public static final int AP_NO_CAMBIO_DIVISAS = AP + 92;
    
    /**
     * AP_SISTEMA is 99, the highest AP code, one below the DS base.
     */
    public static final int AP_SISTEMA= AP + 99;

    /**
     * The DS codes start at 101; for example EXCEPCION_SESION is 100 + 3 = 103.
     */
    private static final int DS=100;
    public static final int EXCEPCION_APLICACION=DS+1;
    public static final int EXCEPCION_SERVICIO=DS+2;
    public static final int EXCEPCION_SESION=DS+3;
    public static final int OPERACION_NO_DISPONIBLE=DS+6;
    public static final int EXCEPCION_APLICACION_TPERRNO=DS+7;
    public static final int EXCEPCION_SERVICIO_TPERRNO=DS+8;
    public static final int EXCEPCION_SESION_TPERRNO=DS+9;
    public static final int ERROR_RELLENO_MENSAJE=DS+10;
    public static final int ERROR_SERVICIO_VISTAS_GATEWAY=DS+11;
    public static final int ERROR_SERVICIO_NO_DISPONIBLE=DS+12;
    public static final int ERROR_SERVICIO_TIMEOUT=DS+13;
    public static final int ERROR_SERVICIO_VISTAS_NO_DISP=DS+14;
    /**
     * Declared before ERROR_FORMATO_DATOS, but its value is 127, above ERROR_NO_MODULO (126), so
     * the order of declaration does not follow the values in this group.
     */
    public static final int ERROR_FORMATO_DATOS_VTA=DS+27;
    public static final int ERROR_FORMATO_DATOS=DS+15;
    public static final int ERROR_TUXEDO_NO_TIPIFICADO=DS+16;

    public static final int ERROR_APER_DW=DS+22;
    public static final int ERROR_APER_SM=DS+23;
    /**
     * A fixed 6074, not built from DS, even though it is declared among the DS codes.
     */
    public static final int USU_CONTRA_INCORRECTO=6074;
    public static final int ERROR_NO_CICS=DS+25;
    public static final int ERROR_NO_MODULO=DS+26;
     
    /**
     * DS + 206 gives 306 and DS + 207 gives 307, numbers inside the span that starts at the PS
     * base of 300; no PS constant uses 306 or 307.
     */
    public static final int CONTROL_YA_NEGADO=DS+206;
    public static final int CONTROL_YA_HABILITADO=DS+207;
    
    /**
     * The EN codes are 401 and 402.
     */
    private static final int EN=400;
    public static final int EN_INDEX_OK= EN + 1;
    public static final int EN_INDEX_ERROR= EN + 2;
	
	
	private static final int AD=500;
	
	/**
	 * AQ_ERROR is a fixed -1 and is not built from AD; it is the only negative code.
	 */
	public static final int AQ_ERROR=-1;

	/**
	 * AQ_OK is 501, so a check against OK (0) does not match it.
	 */
	public static final int AQ_OK=AD+1;
    public static final int AQ_OBJETO_NO_EXISTE_EN_CONTEXTO=AD+2;
    public static final int AQ_OBJETO_DUPLICADO_EN_CONTEXTO=AD+3;
    public static final int AQ_ERROR_FORMATO_LISTA=AD+8;

    public static final int AQ_OPER_NOCANCEL=AD+11;
    public static final int AQ_INSER_ERRONEA_DATO=AD+12;
	
    /**
     * The GD codes are 701 to 708, with offset 4 unused.
     */
    private static final int GD=700;

    public static final int GD_TIPO_DESCONOCIDO=GD+1;
      public static final int GD_EXCEPCION_FICHERO=GD+2;
      public static final int GD_ERROR_PLANTILLA=GD+3;
      public static final int GD_ERROR_CONFIG_PARAM=GD+5;
      public static final int GD_EXCEPCION_INTERRUPCION=GD+6;
      public static final int GD_FICHERO_NO_EXISTE=GD+7;
      public static final int GD_ERROR_FORMATOS=GD+8;
      
	
	
    /**
     * The PS codes are 301, 303, 304 and 305; 302 is unused.
     */
    private static final int PS=300;

    public static final int PS_OPERACIONES_ABIERTAS=PS+1;
    public static final int PS_NINGUNA_OPERACION=PS+3;
    public static final int PS_BORRAR_REGISTRO_LISTA=PS+4;
	public static final int PS_CONF_SALIR_VENTANA=PS+5;
    


    /**
     * The SG codes are 804 and 810.
     */
    private static final int SG=800;
    public static final int SG_ERROR_CAMBIO_PASSWORD_LOCAL=SG+4;
    public static final int SG_ERROR_OPABIERTAS=SG+10;

    /**
     * From here the codes are fixed numbers with no base; the password codes run from 6008 to 6022
     * but are not declared in numeric order (6018 comes before 6017).
     */
    public static final int DATOS_MODIFICADOS_PERDIDOS=1065;
    public static final int CONTRA_INCORRECTA=6008;
    public static final int CAMBIAR_CONTRA=6009;
    public static final int USU_CONECT_VOLVER_CONECT=6011;
    public static final int USU_PERFIL_ERROR=6012;
    public static final int USU_PERMISO_ERROR=6013;

    public static final int CONTRA_ACTUAL_INCORRECTA=6014;
    public static final int CONFIRM_CONTRA_NUEVA_INCORRECTA=6015;
    public static final int IGUAL_CONTRA_NUEVA_ACTUAL=6018;
    public static final int CONTRA_EMPIEZA_ACABA_DIGITO=6017; 
    public static final int CONTRA_EMPIEZA_DIGITO=6021;
    public static final int CONTRA_ACABA_DIGITO=6022;
    public static final int CONTRA_MENOR_CINCO=6016;
    public static final int CONTRA_ALFA_NUM=6019;
	public static final int CODUSU_CONTEN_CONTRA=6020;
    
 	
	public static final int USU_ERROR_DESCARGA = 6039;
    /**
     * TRANSACC_INSEGURA is a fixed 9, inside the AP range, where no AP constant uses offset 9.
     */
    public static final int TRANSACC_INSEGURA=9;
	public static final int ERROR_CONTENT_MANAGER = 6040;
	/**
	 * These codes are Strings, so "600" is matched as text and is not equal to any int code;
	 * "3000" is the only four-digit one.
	 */
	public static final String CM_ERR_ARCHIVO_NO_EXISTE = "600";
	public static final String CM_ERR_XML_INCORRECTO = "601";
	public static final String CM_ERR_INESPERADO = "700";
	public static final String CM_ERR_CONEXION = "800";
	public static final String CM_ERR_CONEXION_ALTA = "801";
	public static final String CM_ERR_CONEXION_CONSULTA = "802";
	public static final String CM_ERR_CONEXION_BAJA = "803";
	public static final String CM_ERR_CONEXION_MODIFICA = "804";
	public static final String CM_ERR_CONEXION_VER = "805";
	public static final String CM_ERR_CONSULTA = "201";
	public static final String CM_ERR_BORRADO = "202";
	public static final String CM_ERR_MODIFICACION = "203";
	public static final String CM_ERR_ALTA = "204";
	public static final String CM_ERR_VER = "205";
	public static final String CM_ERR_NO_DOCUMENTOS = "206";
	public static final String CM_ERR_MAS_DOCUMENTOS = "207";
	public static final String CM_ERR_OBTENER_DOCUMENTO = "208";
	public static final String CM_ERR_ARCHIVO_NO_ENVIADO = "301";
	public static final String CM_ERR_VALORES_NO_ENVIADOS = "302";
	public static final String CM_ERR_VALORES_NO_ENVIADOS2 = "303";
	public static final String CM_ERR_ASIGNAR_VALORES = "3000";
	
	/**
	 * The ints run without gaps from 900 to 924; the first 21 (900 to 920) carry the same name
	 * suffixes, in the same order, as the 21 String codes above, and 921 to 924 have no String
	 * counterpart.
	 */
	public static final int CM_ERROR_ARCHIVO_NO_EXISTE = 900;
	public static final int CM_ERROR_XML_INCORRECTO = 901;
	public static final int CM_ERROR_INESPERADO = 902;
	public static final int CM_ERROR_CONEXION = 903;
	public static final int CM_ERROR_CONEXION_ALTA = 904;
	public static final int CM_ERROR_CONEXION_CONSULTA = 905;
	public static final int CM_ERROR_CONEXION_BAJA = 906;
	public static final int CM_ERROR_CONEXION_MODIFICA = 907;
	public static final int CM_ERROR_CONEXION_VER = 908;
	public static final int CM_ERROR_CONSULTA = 909;
	public static final int CM_ERROR_BORRADO = 910;
	public static final int CM_ERROR_MODIFICACION = 911;
	public static final int CM_ERROR_ALTA = 912;
	public static final int CM_ERROR_VER = 913;
	public static final int CM_ERROR_NO_DOCUMENTOS = 914;
	public static final int CM_ERROR_MAS_DOCUMENTOS = 915;
	public static final int CM_ERROR_OBTENER_DOCUMENTO = 916;
	public static final int CM_ERROR_ARCHIVO_NO_ENVIADO = 917;
	public static final int CM_ERROR_VALORES_NO_ENVIADOS = 918;
	public static final int CM_ERROR_VALORES_NO_ENVIADOS2 = 919;
	public static final int CM_ERROR_ASIGNAR_VALORES = 920;
	public static final int CM_ERROR_DESCONOCIDO = 921;
	public static final int CM_ERROR_CONFIGURACION = 922;
	public static final int CM_ERROR_TAMANO_ARCHIVO = 923;
	public static final int CM_ERROR_TIPO_ARCHIVO_NO_VALIDO = 924;
	
}
