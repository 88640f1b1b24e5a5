// Inlocuitor pentru clasa pdf.PdfRoot a programului gazda (care nu este in acest depozit):
// deseneaza cu OpenPDF textele si campurile de formular ale declaratiei si ataseaza XML-ul si zip-ul.
package pdf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfFileSpecification;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.TextField;

import dec.Info;

public abstract class PdfRoot {
	// pozitia curenta in puncte fata de coltul stanga-jos al paginii A4, inaltimea si latimea elementului, fontul, optiunile
	protected float defX = 40, defY = 800, defH = 13, defW = 100, defFontS = 10;
	protected int defOptions = 0;
	protected String pdfFile, xmlFile, attFile;
	private Document doc;
	private PdfWriter writer;

	public abstract String createPdf(Info info, String pdfFile, String xmlFile, String attFile);

	// 1: zip obligatoriu, -1: zip nepermis
	public abstract int getZipOption();

	public void setParams(String pdfFile, String xmlFile, String attFile) {
		this.pdfFile = pdfFile;
		this.xmlFile = xmlFile;
		this.attFile = attFile == null || attFile.isEmpty() ? null : attFile;
		}

	// deschide documentul (landscape: A4 culcat); "" daca totul e in regula, altfel mesajul de eroare
	public String createDoc(boolean landscape) {
		if (xmlFile == null || !new File(xmlFile).isFile())
			return "Fisierul XML al declaratiei nu exista: " + xmlFile;
		if ((attFile == null || !new File(attFile).isFile()) && getZipOption() == 1)
			return "Lipseste fisierul zip, obligatoriu pentru aceasta declaratie" + (attFile == null ? "" : ": " + attFile);
		if (attFile != null && getZipOption() == -1)
			return "Aceasta declaratie nu permite atasarea unui fisier zip";
		try {
			doc = new Document(landscape ? PageSize.A4.rotate() : PageSize.A4);
			writer = PdfWriter.getInstance(doc, new FileOutputStream(pdfFile));
			doc.open();
			return "";
			}
		catch (Exception e) {
			return "Nu se poate scrie fisierul PDF " + pdfFile + ": " + e.getMessage();
			}
		}

	public double drawParag(String text) throws DocumentException, IOException {
		return drawParag(text, null, null, null, null, defOptions);
		}

	public double drawParag(String text, Double x) throws DocumentException, IOException {
		return drawParag(text, x, null, null, null, defOptions);
		}

	public double drawParag(String text, Double x, Double y) throws DocumentException, IOException {
		return drawParag(text, x, y, null, null, defOptions);
		}

	// textul, micsorat doar cat sa nu treaca de marginea dreapta a paginii; intoarce y-ul folosit
	public double drawParag(String text, Double x, Double y, Double w, Double h, int options) throws DocumentException, IOException {
		float[] p = place(x, y, w, h);
		BaseFont bf = font(options);
		PdfContentByte cb = writer.getDirectContent();
		cb.beginText();
		cb.setFontAndSize(bf, fit(bf, text, doc.getPageSize().getWidth() - 20 - p[0]));
		cb.setTextMatrix(p[0], p[1] + 3);
		cb.showText(text);
		cb.endText();
		drawBorders(p, options);
		return p[1];
		}

	// camp de formular needitabil "name" cu valoarea value; intoarce y-ul folosit
	public double drawField(String name, String value, Double x, Double y, Double w, Double h, int options) throws DocumentException, IOException {
		float[] p = place(x, y, w, h);
		String text = value == null ? "" : value;
		BaseFont bf = font(options);
		TextField tf = new TextField(writer, new Rectangle(p[0], p[1], p[0] + p[2], p[1] + p[3]), name);
		tf.setFont(bf);
		tf.setFontSize(fit(bf, text, p[2] - 4));
		tf.setText(text);
		tf.setOptions(TextField.READ_ONLY);
		if ((options & 1024) != 0)
			tf.setVisibility(TextField.HIDDEN);
		writer.addAnnotation(tf.getTextField());
		drawBorders(p, options);
		return p[1];
		}

	// ataseaza XML-ul si zip-ul si inchide documentul; "" sau mesajul de eroare
	public String finalizeDoc() {
		try {
			for (String f : new String[] { xmlFile, attFile })
				if (f != null) {
					String name = new File(f).getName();
					writer.addFileAttachment(name, PdfFileSpecification.fileEmbedded(writer, f, name, null));
					}
			doc.close();
			return "";
			}
		catch (Exception e) {
			return "Eroare la finalizarea fisierului PDF " + pdfFile + ": " + e.getMessage();
			}
		}

	// x, y, w, h ale elementului (y = latura de jos); fara y, elementul sta la defY si defY coboara cu inaltimea lui
	private float[] place(Double x, Double y, Double w, Double h) {
		float[] p = { x == null ? defX : x.floatValue(), y == null ? defY : y.floatValue(), w == null ? defW : w.floatValue(), h == null ? defH : h.floatValue() };
		if (y == null)
			defY -= p[3];
		return p;
		}

	// Helvetica (bold cu bitul 128) in Cp1250, ca sa se tipareasca literele romanesti
	private BaseFont font(int options) throws DocumentException, IOException {
		return BaseFont.createFont((options & 128) != 0 ? BaseFont.HELVETICA_BOLD : BaseFont.HELVETICA, BaseFont.CP1250, false);
		}

	// marimea curenta a fontului, micsorata cat textul sa incapa in latimea data
	private float fit(BaseFont bf, String text, double width) {
		float w = bf.getWidthPoint(text, defFontS);
		return w > width ? (float) (defFontS * width / w) : defFontS;
		}

	// bitii 1, 2, 4, 8: marginea stanga, sus, dreapta, jos a casetei
	private void drawBorders(float[] p, int options) {
		if ((options & Rectangle.BOX) == 0)
			return;
		float r = p[0] + p[2], t = p[1] + p[3];
		float[][] sides = { { p[0], p[1], p[0], t }, { p[0], t, r, t }, { r, p[1], r, t }, { p[0], p[1], r, p[1] } };
		PdfContentByte cb = writer.getDirectContent();
		cb.setLineWidth(0.5f);
		for (int i = 0; i < 4; i++)
			if ((options & (1 << i)) != 0) {
				cb.moveTo(sides[i][0], sides[i][1]);
				cb.lineTo(sides[i][2], sides[i][3]);
				}
		cb.stroke();
		}
	}
