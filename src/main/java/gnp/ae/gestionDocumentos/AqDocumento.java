package gnp.ae.gestionDocumentos;

/**
 * Holds each current value beside its "Nuevo" counterpart. Fields are public and setters do no
 * checks, so any value can be stored directly.
 */
public class AqDocumento
{
	/**
	 * Variable que contiene el tipo de documento
	 */
	public String tipoDocumento;
	/**
	 * Variable que guarda el número de cliente del documento
	 */
	public String numCliente;
	/**
	 * Variable que guarda la versión del documento
	 */
	public String version;
	/**
	 * Variable con el nombre del documento
	 */
	public String documentoID;
	/**
	 * Variable que guarda la fecha de entrada del documento como entero aaaammdd
	 */
	public int fechaEntrada;
	/**
	 * Variable que guarda el consecutivo del documento
	 */
	public String consecutivo;
	/**
	 * Variable que contiene la carpeta del documento
	 */
	public String carpetaDocumento = null;
	/**
	*Variable boolean que indica si la búsqueda es con consecutivo o sin consecutivo
	*/
	public boolean ConConsecutivo = true;
	public String lineaNegocio;
	public String contrato;
	public String numeroMovimiento;
	public String tipoReporte;
	
	public String NuevoTipoDocumento;
	public String NuevoNumCliente;
	public String NuevaVersion;
	public String NuevoDocumentoID;
	/**
	 * An int, so an unset value is 0, which getNuevaFechaEntrada returns as "0".
	 */
	public int NuevaFechaEntrada;
	public String NuevoConsecutivo;
	public String NuevaCarpetaDocumento;
	public String NuevaLineaNegocio;
	public String NuevoContrato;
	public String NuevoNumeroMovimiento;
	public String NuevoTipoReporte;
	
	public String NuevoNumPagoRea;
	public String NumPagoRea;
	public String CdFiliac;
	public String NuevoCdFiliac;

	/**
	 * Starts at 0 and BusquedaEspecifica at false until their setters are called.
	 */
	public int busquedaVersion;
	public boolean BusquedaEspecifica;
	
	/**
	 * Retorna el valor busquedaVersion
	 * @return busquedaVersion valor de la variable entera 
	 */	
	public int getBusquedaVersion()
	{
			return busquedaVersion;
	}
	 /**
	 * Obtiene el valor de la variable carpeta Documento
	 * @return String valor de la variable carpeta documento
	 */
	public java.lang.String getCarpetaDocumento()
	{
		return carpetaDocumento;
	}
	/**
	 * Obtine el Consecutivo
	 * @return String valor del consecutivo
	 */	
	public String getConsecutivo()
	{
		return consecutivo;
	}
	
	/**
	 * Obtiene el nombre del documento
	 * @return String valor del documento
	 */
	public String getDocumentoID()
	{
		return documentoID;
	}
	/**
	 * Obtiene la fecha de entrada
	 * @return String valor de la fecha de entrada
	 */	
	public String getFechaEntrada()
	{
		// fechaEntrada is an aaaammdd integer. Only 0 is special-cased and returns "0"; any other
		// value is split arithmetically as it is.
		String fecha = null;
		int dia,mes,anio;
		String mes2,dia2;
		
		if( fechaEntrada == 0)
		{
			return "0";
		}
		else 
		{	
			// For a value ending in ...0507, anio is value/10000, mes is 5 and dia is 7, which
			// become "05" and "07" below.
			anio = fechaEntrada/10000;
			mes = (fechaEntrada - anio*10000)/100;
			dia = fechaEntrada - anio*10000 - mes*100;
		}
		// Months and days below 10 get a leading zero, so the result always has two-digit month
		// and day.
		if( mes < 10 )
			mes2 = "0" +  mes;
		else
			mes2 = "" +  mes;
		if( dia < 10 )
			dia2 = "0" + dia;
		else
			dia2 = "" + dia;
			
	 	// String.valueOf(anio) is not padded, so a year below 1000 gives fewer than four digits.
	 	fecha = String.valueOf(anio) + '-' + mes2.trim() + '-' + dia2.trim();
		
		return fecha;   
	}
	/**
	 * Obtiene el Estatus de Indexado del documento
	  */
	public String getIndexado()
	{
		return null;
	}
	
	/**
	 * Obtiene el NuevaCarpetaDocumento
	 * @return String --> valor de la variable NuevaCarpetaDocumento
	 */
	public String getNuevaCarpetaDocumento()
	{
		return NuevaCarpetaDocumento;
	}
	/**
	 * Obtiene la Nueva fecha de entrada
	 * @return String valor de la fecha de entrada
	 */	
	public String getNuevaFechaEntrada()
	{
		String fecha = null;
		int dia,mes,anio;
		String mes2,dia2;
		
		// Same rule as getFechaEntrada, applied to NuevaFechaEntrada: 0 gives "0" and anything
		// else is split as aaaammdd.
		if( NuevaFechaEntrada == 0)
		{
			return "0";
		}
		else 
		{	
			// For a value ending in ...1109, mes is 11 and stays "11", while dia is 9 and becomes
			// "09".
			anio = NuevaFechaEntrada/10000;
			mes = (NuevaFechaEntrada - anio*10000)/100;
			dia = NuevaFechaEntrada - anio*10000 - mes*100;
		}
		if( mes < 10 )
			mes2 = "0" +  mes;
		else
			mes2 = "" +  mes;
		if( dia < 10 )
			dia2 = "0" + dia;
		else
			dia2 = "" + dia;
			
	 	fecha = String.valueOf(anio) + '-' + mes2.trim() + '-' + dia2.trim();
		
		return fecha;   
	}
	/**
	 * Obtiene la nueva versión del documento
	 * @return String valor de la variable NuevaVersion
	 */
	public String getNuevaVersion()
	{
		return NuevaVersion;
	}
	/**
	 * Obtiene el nuevo Consecutivo
	 * @return String valor del consecutivo
	 */	
	public String getNuevoConsecutivo()
	{
		return NuevoConsecutivo;
	}
	/**
	 * Obtiene el nuevo nombre del documento
	 * @return String valor de la variable NuevoDocumentoID
	 */
	public String getNuevoDocumentoID()
	{
		return NuevoDocumentoID;
	}
	
	public String getNuevoNumCliente()
	{
		return NuevoNumCliente;
	}
	/**
	 * Obtiene el nuevo tipo documento
	 * @return String valor de la variable nuevo tipo documento
	 */	
	public String getNuevoTipoDocumento()
	{
		return NuevoTipoDocumento;
	}
	/**
	 * Obtiene el número de cliente
	 * @return String valor de la variable número de cliente
	 */	
	public String getNumCliente()
	{
		return numCliente;
	}
	/**
	 * Obtiene el tipo de documento
	 * @return String valor de la variable tipo de documento
	 */	
	public String getTipoDocumento()
	{
		return tipoDocumento;
	}
	/**
	 * Obtiene la versión del documento
	 * @return String valor de la variable versión
	 */	
	public String getVersion()
	{
		return version;
	}
	public boolean isBusquedaEspecifica()
	{
		return BusquedaEspecifica;
	}
	/**
	 * Obtiene el boolean ConConsecutivo
	 * @return Boolean valor de la variable ConConsecutivo
	 */	
	public boolean isConConsecutivo()
	{
		return ConConsecutivo;
	}
	public void setBusquedaEspecifica(boolean newBusquedaEspecifica)
	{
		BusquedaEspecifica = newBusquedaEspecifica;
	}
	public void setBusquedaVersion(int newValue)
	{
		this.busquedaVersion = newValue;
	}
	/**
	 * Asigna carpetaDocumento.
	 * @param newValue java.lang.String
	 */
	public void setCarpetaDocumento(java.lang.String newValue)
	{
		this.carpetaDocumento = newValue;
	}
	/**
	 * Asigna ConConsecutivo.
	 * @param newConConsecutivo boolean.
	 */
	public void setConConsecutivo(boolean newConConsecutivo)
	{
		ConConsecutivo = newConConsecutivo;
	}
	/**
	 * Asigna consecutivo.
	 * @param newValue java.lang.String
	 */
	public void setConsecutivo(String newValue)
	{
		this.consecutivo = newValue;
	}
																																	
	public void setDocumentoID(String newValue)
	{
		this.documentoID = newValue;
	}	
	
	public void setFechaEntrada(int newValue)
	{
		this.fechaEntrada = newValue;
	}
	
	public void setIndexado(String newValue)
	{
	} 	
	/**
	 * Asigna nueva carpeta Documento.
	 * @param newNuevaCarpetaDocumento java.lang.String
	 */
	public void setNuevaCarpetaDocumento(java.lang.String newNuevaCarpetaDocumento)
	{
		NuevaCarpetaDocumento = newNuevaCarpetaDocumento;
	}
	/**
	 * Asigna la nueva fecha de entrada.
	 * @param newNuevaFechaEntrada int
	 */
	public void setNuevaFechaEntrada(int newNuevaFechaEntrada)
	{
		NuevaFechaEntrada = newNuevaFechaEntrada;
	}
	/**
	 * Asigna la nueva versión del documento
	 * @param newNuevaVersion java.lang.String
	 */
	public void setNuevaVersion(java.lang.String newNuevaVersion)
	{
		NuevaVersion = newNuevaVersion;
	}
	
	public void setNuevoConsecutivo(String newNuevoConsecutivo)
	{
		this.NuevoConsecutivo = newNuevoConsecutivo;
	}
	/**
	 * Asigna el nuevo nombre del documento.
	 * @param newNuevoDocumentoID java.lang.String
	 */
	public void setNuevoDocumentoID(java.lang.String newNuevoDocumentoID)
	{
		NuevoDocumentoID = newNuevoDocumentoID;
	}
	/**
	 * Asigna el Nuevo Número de Cliente
	 * @param newNuevoNumCliente String, nuevo número de cliente
	 */
	public void setNuevoNumCliente(java.lang.String newNuevoNumCliente)
	{
		NuevoNumCliente = newNuevoNumCliente;
	}
	/**
	 * Asigna el nuevo Tipo de Documento
	 * @param newNuevoTipoDocumento String, nuevo tipo de documento
	 */
	public void setNuevoTipoDocumento(java.lang.String newNuevoTipoDocumento)
	{
		NuevoTipoDocumento = newNuevoTipoDocumento;
	}
	/**
	 * Asigna el Número de Cliente
	 * @param newValue String, nuevo número de cliente
	 */
	public void setNumCliente(java.lang.String newValue)
	{
		this.numCliente = newValue;
	}
	/**
	 * Asigna el Tipo de Documento
	 * @param newValue String, nuevo tipo de documento
	 */
	public void setTipoDocumento(java.lang.String newValue)
	{
		this.tipoDocumento = newValue;
	}
	/**
	 * Asigna la versión del documento
	 * @param newValue String, nueva versión
	 */
	public void setVersion(java.lang.String newValue)
	{
		this.version = newValue;
	}
	/**
	 * Obtiene el valor de la variable contrato
	 * @return valor de la variable contrato
	 */
	public java.lang.String getContrato()
	{
		return this.contrato;
	}
	/**
	 * Obtiene el valor de la variable lineaNegocio
	 * @return valor de la variable lineaNegocio
	 */
	public java.lang.String getLineaNegocio()
	{
		return this.lineaNegocio;
	}
	/**
	 * Obtiene el valor de la variable NuevaLineaNegocio
	 * @return valor de la variable NuevaLineaNegocio
	 */
	public java.lang.String getNuevaLineaNegocio()
	{
		return this.NuevaLineaNegocio;
	}
	/**
	 * Obtiene el valor de la variable NuevoContrato
	 * @return valor de la variable NuevoContrato
	 */
	public java.lang.String getNuevoContrato()
	{
		return this.NuevoContrato;
	}
	/**
	 * Obtiene el valor de la variable NuevoNumeroMovimiento
	 * @return valor de la variable NuevoNumeroMovimiento
	 */
	public java.lang.String getNuevoNumeroMovimiento()
	{
		return this.NuevoNumeroMovimiento;
	}
	/**
	 * Obtiene el valor de la variable NuevoTipoReporte
	 * @return valor de la variable NuevoTipoReporte
	 */
	public java.lang.String getNuevoTipoReporte()
	{
		return this.NuevoTipoReporte;
	}
	/**
	 * Obtiene el valor de la variable numeroMovimiento
	 * @return valor de la variable numeroMovimiento
	 */
	public java.lang.String getNumeroMovimiento()
	{
		return this.numeroMovimiento;
	}
	/**
	 * Obtiene el valor de la variable tipoReporte
	 * @return valor de la variable tipoReporte
	 */
	public java.lang.String getTipoReporte()
	{
		return this.tipoReporte;
	}
	/**
	 * Asigna el valor a la variable contrato
	 */
	public void setContrato(String valor)
	{
		this.contrato = valor;
	}
	/**
	 * Asigna el valor a la variable lineaNegocio
	 */
	public void setLineaNegocio(String valor)
	{
		this.lineaNegocio = valor;
	}
	/**
	 * Asigna el valor a la variable NuevaLineaNegocio
	 */
	public void setNuevaLineaNegocio(String valor)
	{
		this.NuevaLineaNegocio = valor;
	}
	/**
	 * Asigna el valor a la variable NuevoContrato
	 */
	public void setNuevoContrato(String valor)
	{
		this.NuevoContrato = valor;
	}
	/**
	 * Asigna el valor a la variable NuevoNumeroMovimiento
	 */
	public void setNuevoNumeroMovimiento(String valor)
	{
		this.NuevoNumeroMovimiento = valor;
	}
	/**
	 * Asigna el valor a la variable NuevoTipoReporte
	 */
	public void setNuevoTipoReporte(String valor)
	{
		this.NuevoTipoReporte = valor;
	}
	/**
	 * Asigna el valor a la variable numeroMovimiento
	 */
	public void setNumeroMovimiento(String valor)
	{
		this.numeroMovimiento = valor;
	}
	/**
	 * Asigna el valor a la variable tipoReporte
	 */
	public void setTipoReporte(String valor)
	{
		this.tipoReporte = valor;
	}
	public java.lang.String getNuevoNumPagoRea()
	{
		return this.NuevoNumPagoRea;
	}
	public java.lang.String getNumPagoRea()
	{
		return this.NumPagoRea;
	}
	public java.lang.String getNuevoCdFiliac()
	{
		return this.NuevoCdFiliac;
	}
	public java.lang.String getCdFiliac()
	{
		return this.CdFiliac;
	}
	public void setNuevoNumPagoRea(String newValue)
	{
		this.NuevoNumPagoRea = newValue;
	}
	public void setNumPagoRea(String newValue)
	{
		this.NumPagoRea = newValue;
	}
	public void setNuevoCdFiliac(String newValue)
	{
		this.NuevoCdFiliac = newValue;
	}
	public void setCdFiliac(String newValue)
	{
		this.CdFiliac = newValue;
	}
}
