/*
 * Swing window that lets the user pick one document with a JFileChooser and keeps the chosen
 * directory and file name in static fields, read through getRuta and getNombreArchivo. The
 * no-argument constructor runs initialize, which builds the panel and chooser and ends by calling
 * abrir(65). abrir sets the title, opens the window and then shows the modal open dialog in
 * adquiereArchivo. An approved choice stores the directory, completes a missing extension by
 * probing known ones, trims the name and saves the directory to JFileChooser.cfg under the system
 * configuration path, so the next chooser starts there.
 */
package gnp.ae.gestionDocumentos;

import gnp.ae.presentacion.ClickEvent;
import gnp.ae.presentacion.ventanaMarco.AqSistema;
import gnp.ae.presentacion.ventanaMarco.AqVentana;
import gnp.tablas.TCodigoKMCTCDS;

import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

public class AqVentanaBusquedaArchivos extends AqVentana implements  ActionListener{ 
	/**
	 * These are static, so the last directory (ending in a separator) and file name are shared by
	 * every instance; both are empty until a choice is made, and are emptied again on cancel.
	 */
	private static String ruta     = "";
	private static String nombreArchivo = "";
	private static JPanel ivjJPanel1 = null;
	private static JFileChooser ivjJFileChooser1 = null;
    private static JButton ivjOpenButton = null;
    private static JButton ivjCloseButton = null;	
    /**
     * Only 65 (alta) gives a title in ponerTituloVentana; any other value leaves the title empty.
     */
    private int modo; // modo de apertura del documento
    
public AqVentanaBusquedaArchivos() {
/**
 * <p>Constructor de clase</p>
 */	
		super();
		initialize();
}


/**
 * Unlike the no-argument constructor, this one skips initialize, so no buttons or panel are built;
 * abrir still creates the chooser on demand.
 */
public AqVentanaBusquedaArchivos(String strIcono) {
	super(strIcono);
}

public void abrir(int mod){
	modo = mod;
	try {
            ponerTituloVentana();
    		// The window is opened before the modal chooser is shown, because adquiereArchivo may
    		// close it again on cancel.
    		super.abrir();
            adquiereArchivo();
    } catch(Exception e) {
        System.out.println("Excepcion en abrir de ventana AqVentanaBusquedaArchivos "+e); 
    }
}

public void actionPerformed(java.awt.event.ActionEvent e) { }
   
   private void adquiereArchivo() {
/**
 * <p>Esta funcion es la encargada de mostrar la ventana JFileChooser y establecer la 
 * ruta asi como el nombre del archivo .</p>
 */
   		int result = -1;
        String Extension = null;
        getJFileChooser1().setMultiSelectionEnabled(false);
		ivjJFileChooser1.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
		System.out.println("Directorios " + ivjJFileChooser1.isDirectorySelectionEnabled());
   		ivjJFileChooser1.setDialogTitle("Seleccionar el documento....");
      	// Blocks until the user answers; an ERROR_OPTION result matches neither branch below and
      	// leaves ruta and nombreArchivo as they were.
      	result = ivjJFileChooser1.showOpenDialog(ivjJPanel1);
      	if(result == JFileChooser.CANCEL_OPTION){
      		setNombreArchivo("");
      		setRuta("");    	
      		cerrar();
      	}
      	else if(result == JFileChooser.APPROVE_OPTION){
      		// Takes the directory shown in the chooser plus a trailing separator, e.g. /docs
      		// becomes /docs/, so a file name can be appended directly.
      		setRuta(ivjJFileChooser1.getCurrentDirectory().getAbsolutePath() + File.separator);
      		if (ivjJFileChooser1.getSelectedFile().getName() == "")
      			ivjJFileChooser1 = new JFileChooser(getRuta());
      		else if (!AqArchivosIO.exists(getRuta() + ivjJFileChooser1.getSelectedFile().getName()))  {
      		  Extension = rellenaExtension(ivjJFileChooser1.getSelectedFile().getName());
      		}
      		if (Extension != null)
      			setNombreArchivo(ivjJFileChooser1.getSelectedFile().getName() + Extension);      		
      		else
          		setNombreArchivo(ivjJFileChooser1.getSelectedFile().getName());
      		  //Se guarda la ruta en archivo JFileChooser.cfg
      		String path = getPathSistema() + "JFileChooser.cfg";
      		// Encoded with the platform charset, which matches the new String(...) decode in
      		// getConfigFileChooser.
      		byte arregloBytes[] = getRuta().getBytes();
      		AqArchivosIO.writeFile(arregloBytes, path); 	      		
      	}
      	// Dropping the chooser makes the next getJFileChooser1 call build a fresh one that starts
      	// at the directory just saved.
      	ivjJFileChooser1 = null;
        
   }
private void connPtoP1SetTarget() {
/**
 * <p>Set up the target for the connection</p>
 */
    try {
	setAreaTrabajo(getJPanel1());

    } catch (Throwable ivjExc) {
	 handleException(ivjExc);
    }

}


private static void getBuilderData() {
}

public static String getNombreArchivo(){
	/**
	 * <p>Devuelve el nombre del archivo</p>
	 */	
	return nombreArchivo;
}
/**
 * Return the JFileChooser1 property value.
 * @return JFileChooser
 */
private JFileChooser getJFileChooser1() {
	if (ivjJFileChooser1 == null) {
		try {
			// The starting directory comes from JFileChooser.cfg, or from the Temp fallback.
			ivjJFileChooser1  = new JFileChooser(getConfigFileChooser());
			ivjJFileChooser1.setName("JFileChooser1");
			ivjJFileChooser1.setBounds(14, 6, 532, 343);
		} catch (java.lang.Throwable ivjExc) {this.handleException(ivjExc);}
	}
	return ivjJFileChooser1;
}
/**
 * Return the JPanel1 property value.
 * @return JPanel
 */
private JPanel getJPanel1() {
	if (ivjJPanel1 == null) {
		try {
			ivjJPanel1 = new JPanel();
			ivjJPanel1.setName("JPanel1");
			// With a null layout, the panel and chooser are placed only by their setBounds values.
			ivjJPanel1.setLayout(null);
			ivjJPanel1.setBounds(10, 13, 555, 352);
			// The field is already assigned at this point, so getJPanel1() returns it without
			// recursing.
			getJPanel1().add(getJFileChooser1(), getJFileChooser1().getName());
		} catch (java.lang.Throwable ivjExc) {this.handleException(ivjExc);}
	}
	return ivjJPanel1;
}

public String getConfigFileChooser(){
/**
 * <p>Lee la ultima ruta guardada en <i>JFileChooser.cfg</i> a traves de AqArchivosIO;
 * si el archivo no existe devuelve el directorio Temp</p>
 */
	try{
		return new String (AqArchivosIO.readFile(getPathSistema() + "JFileChooser.cfg"));
	}
	catch(FileNotFoundException  FNF){
        // Fallback when no configuration file exists yet, e.g. /Temp where the separator is /.
        return File.separator + "Temp";
	}
	
}
public String getPathSistema(){
   	TCodigoKMCTCDS   tabla = new TCodigoKMCTCDS();
  	String            sEntorno = AqSistema.getCdEntorno();
  	// The key is the environment code plus GS1CFG, e.g. D gives DGS1CFG. The separator added next
  	// lets callers append a file name.
  	String            Path = tabla.getDescripcion(sEntorno+"GS1CFG");
  	Path += File.separator;
  	return Path;
}
public static String getRuta(){
/**
 * <p>Devuelve el path del archivo </p>
 */
    return ruta;
}

public void handleClick(ClickEvent  evt) { 
}

private void handleException(Throwable exception) {

	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
/**
 * Initializes connections
 */
private void initConnections() throws Exception {

	connPtoP1SetTarget();
}


private void initialize() {
	try {
        ivjOpenButton = new JButton( "Abrir", null);
        ivjOpenButton.addActionListener( this );
        ivjCloseButton = new JButton( "Cerrar", null);
        ivjCloseButton.addActionListener( this );
        JPanel buttonPanel = new JPanel();
        buttonPanel.add( ivjOpenButton );
        buttonPanel.add( ivjCloseButton );
        add( buttonPanel, "First" );
		setName("AqVentanaBusquedaArchivos");
		setSize(160, 120);
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	ivjJPanel1 = getJPanel1();
	// modo is still 0 here, so the title is set empty; abrir(65) then sets it again with the alta
	// text.
	this.ponerTituloVentana();
	ivjJFileChooser1 = getJFileChooser1();
	ivjJFileChooser1.setSelectedFile(null);
	// Opening happens during construction, so creating the window shows the file dialog at once.
	abrir(65); // modo alta
}
/**
 * Ver si el caracter es alfanumerico valido
 */
public boolean isValido(char caracter) {
	// Only ASCII letters and digits count; accented letters, spaces and punctuation return false.
	if (caracter >= 'a' && caracter <= 'z'){
	    return true;
	}
	else if (caracter >= '0' && caracter <= '9'){
	    return true;
	}
	else if (caracter >= 'A' && caracter <= 'Z'){
	    return true;
	}
	else {
	    return false;
	}
}
/**
 * 
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		AqVentanaBusquedaArchivos aAqVentanaBusquedaArchivos;
		aAqVentanaBusquedaArchivos = new AqVentanaBusquedaArchivos();
		frame.setContentPane(aAqVentanaBusquedaArchivos);
		frame.setSize(aAqVentanaBusquedaArchivos.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		// The frame is shown first so that its insets are known, then it is grown by them so the
		// content keeps its own size.
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of gnp.ae.gestionDocumentos.AqVentanaBusquedaArchivos");
		exception.printStackTrace(System.out);
	}
}

private void ponerTituloVentana() {
/**
 * <p>Asigna el titulo a la ventana dependiendo del modo de apertura de la misma</p>
 */
    try {
        String tituloVentanasAnteriores = "";
        String titulo = "";

        AqVentana ventanaPadre = null;

        ventanaPadre = this.getVentanaPadre();
        
        if(ventanaPadre != null){
            tituloVentanasAnteriores = ventanaPadre.getDsTitulo()+" - ";
        }

		if(modo == 65) {
                titulo = tituloVentanasAnteriores + "Alta de documento";
        }
		this.setDsTitulo(titulo);
    } catch(Exception e) {
        System.out.println("Excepcion en ponerTituloVentana de AqVentanaBusquedaArchivos "+e); 
    }
}
public String rellenaExtension(String nombre){
	String nomArch = getRuta() + nombre;
	// Extensions are probed in this order and the first existing file wins. With scan.tif and
	// scan.pdf both present, the result is .tif; .tiff is tried before .tif.
	if(AqArchivosIO.exists(nomArch + ".tiff"))
		return ".tiff";
	if(AqArchivosIO.exists(nomArch + ".tif"))
		return ".tif";
	if(AqArchivosIO.exists(nomArch + ".jpg"))
		return ".jpg";
	if(AqArchivosIO.exists(nomArch + ".jpeg"))
		return ".jpeg";
	if(AqArchivosIO.exists(nomArch + ".pdf"))
		return ".pdf";
	if(AqArchivosIO.exists(nomArch + ".ppt"))
		return ".ppt";
	if(AqArchivosIO.exists(nomArch + ".xls"))
		return ".xls";
	if(AqArchivosIO.exists(nomArch + ".doc"))
		return ".doc";
	if(AqArchivosIO.exists(nomArch + ".png"))
		return ".png";
	if(AqArchivosIO.exists(nomArch + ".txt"))
		return ".txt";
			
	// Null tells adquiereArchivo to keep the name as typed.
	return null;
}


public void setNombreArchivo(String newNombreArchivo) {
	/**
	* <p>Le asigna nombre al archivo pasado a la clase, quitando los caracteres
	* no alfanumericos del final</p>
	*/
	while(newNombreArchivo.length() > 0 && !(this.isValido(newNombreArchivo.charAt(newNombreArchivo.length()-1)))){
	    // Strips trailing characters that isValido rejects, e.g. "informe.pdf " becomes
	    // "informe.pdf" and "nota.." becomes "nota"; a name with no letters or digits ends up
	    // empty.
	    newNombreArchivo = newNombreArchivo.substring(0,newNombreArchivo.length()-1);
	}
	nombreArchivo = newNombreArchivo;
		
}


public static void setRuta(String newRuta) {
    ruta = newRuta;
}
}
