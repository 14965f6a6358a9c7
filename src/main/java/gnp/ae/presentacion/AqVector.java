package gnp.ae.presentacion;

import java.util.Vector;

/**
 * Vector del marco.
 */
public class AqVector extends Vector {
}
