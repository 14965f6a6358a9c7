/*
 * Represents one message as an exception. The code-based constructors find its text, type and
 * severity by loading the application's message table by reflection and replacing up to three $
 * placeholders; the five-argument constructor takes these values directly. The code-based
 * constructors call super() with no detail message, so getMessage() returns null for them, and
 * only the five-argument constructor passes its text to Exception. If the table class or the code
 * cannot be found, the text falls back to "Mensaje: <code>".
 */
package gnp.ae.aplicacion;

import gnp.ae.datos.AqItemMensaje;
import gnp.ae.datos.AqTablaMensajes;

public class AqObjMensaje extends Exception {
    
    /**
     * Fixed so that serialized instances stay compatible; changing it makes instances serialized
     * earlier fail to deserialize.
     */
    private static final long serialVersionUID = 6327427428863004825L;
    
    private int coMensaje;
    private String coEntorno;
    /**
     * Set only by the table lookup or the five-argument constructor; no setter changes it.
     */
    private byte inTipoMensaje;
    private byte inSeveridad;
    private String dsMensaje;
    
    public AqObjMensaje () {
        super();
    }
    
    public AqObjMensaje (int coMensaje, String coAplicacion) {
        super();
        descodificaMensaje (coMensaje, coAplicacion, null, null, null);
    }
    
    public AqObjMensaje (int coMensaje, String coAplicacion, byte inTipoMensaje, byte inSeveridad, String dsMensaje) {
        super(dsMensaje);
        this.coMensaje = coMensaje;
        // This constructor sets the environment to "*" and does not use coAplicacion.
        coEntorno = "*";
        this.inTipoMensaje = inTipoMensaje;
        this.inSeveridad = inSeveridad;
        this.dsMensaje = dsMensaje;
    }
    
    public AqObjMensaje (int coMensaje, String coAplicacion, String param1) {
        super();
        descodificaMensaje (coMensaje, coAplicacion, param1, null, null);
    }
    
    public AqObjMensaje (int coMensaje, String coAplicacion, String param1, String param2) {
        super();
        descodificaMensaje (coMensaje, coAplicacion, param1, param2, null);
    }
    
    public AqObjMensaje (int coMensaje, String coAplicacion, String param1, String param2, String param3) {
        super();
        descodificaMensaje (coMensaje, coAplicacion, param1, param2, param3);
    }
    
    /**
     * coEntorno is set before decoding, so the "PRO" default applies only when this argument is
     * null or blank.
     */
    public AqObjMensaje (String coEntornoParam, int coMensaje, String coAplicacion, String param1, String param2, String param3) {
        super();
        coEntorno = coEntornoParam;
        descodificaMensaje (coMensaje, coAplicacion, param1, param2, param3);
    }
    
    private void descodificaMensaje (int coMensaje, String coAplicacion, String param1, String param2, String param3) {
        
        try {
            this.coMensaje = coMensaje;
            
            // A null or whitespace-only environment becomes "PRO"; every constructor that decodes
            // a code goes through this step.
            if ((coEntorno == null) || (coEntorno.trim().compareTo ("") == 0)) {
                coEntorno = "PRO";
            }
            
            String noTabla = "gnp.tablas.TablaK" + coAplicacion + "TERT";
            if(noTabla.compareTo ("-1") == 0) {
                dsMensaje = "Mensaje: " + coMensaje;
                return;
            }
            
            // With coAplicacion "01" the name is gnp.tablas.TablaK01TERT; the class needs an
            // accessible no-argument constructor, and one that is not an AqTablaMensajes raises an
            // uncaught ClassCastException.
            Class claseTablaMensaje = Class.forName(noTabla);
            
            AqTablaMensajes unaTablaMensaje = (AqTablaMensajes) claseTablaMensaje.newInstance();
            
            AqItemMensaje itemMensaje = (AqItemMensaje) unaTablaMensaje.getInfo (this.coMensaje);
            
            // When the code is not found, the type and severity keep their default of 0.
            if (itemMensaje != null) {
                dsMensaje = itemMensaje.dsMensaje;
                inTipoMensaje = itemMensaje.inTipoMensaje;
                inSeveridad = itemMensaje.inSeveridad;
                formateaDescripcion(param1, param2, param3);
            } else dsMensaje = "Mensaje: " + coMensaje + " . No existe descripción";
        } catch (ClassNotFoundException e) {
            dsMensaje = "Mensaje: " + coMensaje;
        } catch (InstantiationException e) {
            dsMensaje = "Mensaje: " + coMensaje;
        } catch (java.lang.IllegalAccessException e) {
            dsMensaje = "Mensaje: " + coMensaje;
        }
        
    }
    
    /**
     * Works as the list version does: each $ is replaced in order by param1, param2 and param3,
     * and the fourth and later $, or any null parameter, become "?". Nothing is caught here, so a
     * null table text makes the constructor throw NullPointerException.
     */
    private void formateaDescripcion(String param1, String param2, String param3) {
        
        String descripcion = "";
        String param = "";
        int index_inicio = 0;
        int index_next = 0;
        int i = 1;
        while ((index_next = dsMensaje.indexOf("$", index_inicio)) != -1) {
            
            descripcion +=  dsMensaje.substring(index_inicio, index_next);
            switch (i) {
                case 1:
                    param = param1;
                    i++;
                    break;
                case 2:
                    param = param2;
                    i++;
                    break;
                case 3:
                    param = param3;
                    i++;
                    break;
                default:
                    param = "?";
            }
            if (param == null) {
                param = "?";
            }
            descripcion += param;
            
            // Moving the search past the $ stops indexOf from finding the same placeholder again.
            index_inicio = index_next + 1;
        }
        // Appends the text after the last $, or the whole text when there is no $.
        descripcion += dsMensaje.substring(index_inicio, dsMensaje.length());
        dsMensaje = descripcion;
    }
    
    public int getCoMensaje() {
        return coMensaje;
    }
    
    public String getDsMensaje () {
        return dsMensaje;
    }
    
    public byte getSeveridad () {
        return inSeveridad;
    }
    
    public byte getTipoMensaje () {
        return inTipoMensaje;
    }
    
    /**
     * These setters change only the fields; the Exception detail message set at construction stays
     * as it was.
     */
    public void setCoMensaje (int comens) {
        coMensaje = comens;
    }
    
    public void setDsMensaje (String dsmens) {
        dsMensaje = dsmens;
    }
    
    public void setSeveridad (byte sev) {
        inSeveridad = sev;
    }
    
}
