// Inlocuitor pentru clasa dec.Info a programului gazda (care nu este in acest depozit):
// valorile declaratiei, asa cum le preda gazda plug-in-ului.
package dec;

import java.util.HashMap;
import java.util.Map;

public class Info {
	public String _luna, _an, _cif, _denumire, _adresa, _telefon, _fax, _mail, _sumaControl;
	public String _numeDeclar, _prenumeDeclar, _functieDeclar, _version;
	private final Map<String, String> values = new HashMap<>();

	// orice atribut al declaratiei; "" cand declaratia nu il are
	public String getValue(String name) {
		return values.getOrDefault(name, "");
		}

	// retine atributul si, daca exista campul _<name>, il completeaza
	public void setValue(String name, String value) {
		values.put(name, value);
		try {
			getClass().getField("_" + name).set(this, value);
			}
		catch (ReflectiveOperationException e) {}
		}
	}
