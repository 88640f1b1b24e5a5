// Inlocuitor pentru clasa pdf.PdfCreatorRoot a programului gazda (care nu este in acest depozit):
// alege dupa perioada declaratiei versiunea PDF din tabela si ii cere PDF-ul.
package pdf;

import dec.Info;

public abstract class PdfCreatorRoot {
	protected String declName;
	protected String[] dateVersionTable;

	// fiecare rand: <prima perioada AAAA-LL> <versiune PDF> <indice clasa> <data>
	public void initialize(String declName, String[] dateVersionTable) {
		this.declName = declName;
		this.dateVersionTable = dateVersionTable;
		}

	public String createPdf(Info info, String pdfFile, String xmlFile, String attFile) {
		String period;
		try {
			period = String.format("%04d-%02d", Integer.parseInt(info._an.trim()), Integer.parseInt(info._luna.trim()));
			}
		catch (RuntimeException e) {
			return "Perioada declaratiei " + declName + " nu este valida: luna " + info._luna + ", anul " + info._an;
			}
		String[] row = null;
		for (String line : dateVersionTable) {
			String[] f = line.trim().split("\\s+");
			if (f[0].compareTo(period) <= 0)
				row = f;
			}
		if (row == null)
			return "Nu exista format PDF pentru declaratia " + declName + " din perioada " + period;
		info._version = row[1];
		try {
			PdfRoot pdf = (PdfRoot) Class.forName(getClass().getPackageName() + ".Pdf_v" + row[2]).getDeclaredConstructor().newInstance();
			return pdf.createPdf(info, pdfFile, xmlFile, attFile);
			}
		catch (ReflectiveOperationException e) {
			return "Nu se poate crea formatul PDF " + row[1] + ": " + e;
			}
		}

	public abstract int getZipOption();
	}
