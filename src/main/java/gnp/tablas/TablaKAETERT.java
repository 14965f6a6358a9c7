package gnp.tablas;

import gnp.ae.datos.AqTablaMensajes;

/** Tabla de mensajes de la aplicacion AE; sus datos estan en TablaKAETERT.properties */
public class TablaKAETERT extends AqTablaMensajes {
}
