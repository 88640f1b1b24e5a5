/*
 * Builds declaration PDFs through PdfCreator the way the host program does, then reads them back
 * with OpenPDF to check form field values and embedded files. Each test calls create, which writes
 * fresh XML and zip inputs to a temporary folder and stores the output path in pdf, so create must
 * run before any read. An empty returned string means success; any other string is the error
 * message.
 */
package s1005;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PdfArray;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;

import dec.Info;

// PDF-ul declaratiei, creat prin PdfCreator asa cum il cere programul gazda, si citit inapoi cu OpenPDF
public class PdfCreatorTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * Set by each create call to the same path, so exists() reflects only the latest call.
	 */
	private File pdf;

	private static Info info(String an, String luna) {
		Info info = new Info();
		info._an = an;
		info._luna = luna;
		info._cif = "14399840";
		info._sumaControl = "777";
		info._fax = "35";
		info._mail = "1392";
		info._numeDeclar = "Popescu Ştefan";
		info._prenumeDeclar = "Ionescu Ana";
		info.setValue("capital", "200");
		info.setValue("capitaluri_total", "300");
		info.setValue("nri", "N1");
		info.setValue("nri_intocmit", "N2");
		info.setValue("codPP", "21");
		info.setValue("caen", "4711");
		return info;
		}

	/**
	 * With zip false the attachment is passed as "", which setParams turns into no zip at all.
	 */
	private String create(Info info, boolean zip) throws Exception {
		File xml = new File(tmp.getRoot(), "decl.xml"), att = new File(tmp.getRoot(), "decl.zip");
		Files.writeString(xml.toPath(), "<declaratie1005/>");
		// The shown createDoc checks only that this file exists, not its bytes.
		Files.write(att.toPath(), new byte[] { 'P', 'K', 5, 6 });
		pdf = new File(tmp.getRoot(), "decl.pdf");
		return new PdfCreator().createPdf(info, pdf.getPath(), xml.getPath(), zip ? att.getPath() : "");
		}

	/**
	 * Takes name/value pairs; an odd count throws ArrayIndexOutOfBoundsException on the last name.
	 */
	private static void assertFields(PdfReader reader, String... nameValue) {
		AcroFields fields = reader.getAcroFields();
		for (int i = 0; i < nameValue.length; i += 2)
			assertEquals(nameValue[i], nameValue[i + 1], fields.getField(nameValue[i]));
		}

	private static List<String> attachments(PdfReader reader) {
		PdfArray names = reader.getCatalog().getAsDict(PdfName.NAMES).getAsDict(PdfName.EMBEDDEDFILES).getAsArray(PdfName.NAMES);
		List<String> files = new ArrayList<>();
		// The name tree array alternates name strings and file specifications, so odd indexes hold
		// the dictionaries whose F entry is the attached file name.
		for (int i = 1; i < names.size(); i += 2)
			files.add(names.getAsDict(i).getAsString(PdfName.F).toUnicodeString());
		return files;
		}

	@Test
	public void layoutV0UntilDecember2014() throws Exception {
		assertEquals("", create(info("2014", "12"), true));
		PdfReader reader = new PdfReader(pdf.getPath());
		// The v0 layout fills caen from the _mail value and nume_admin from _prenumeDeclar.
		assertFields(reader, "forma_proprietate", "SC cu raspundere limitata", "caen", "1392", "capital", "200", "nri", "N1",
			"nume_admin", "Ionescu Ana", "luna_r", "12", "an_r", "2014", "cif", "14399840", "totalPlata_A", "777", "universalCode", "S1005_P1.1.1");
		assertEquals(List.of("decl.xml", "decl.zip"), attachments(reader));
		}

	@Test
	public void layoutV1FromJanuary2015() throws Exception {
		assertEquals("", create(info("2015", "01"), true));
		assertFields(new PdfReader(pdf.getPath()), "codPP", "21", "caen", "4711", "capitaluri_total", "300", "nri", "N2",
			"nume_admin", "Popescu Ştefan", "universalCode", "S1005_P2.0.1");
		}

	@Test
	public void refusesPeriodWithoutLayoutAndMissingZip() throws Exception {
		assertTrue(create(info("2010", "12"), true).startsWith("Nu exista format PDF"));
		assertFalse(pdf.exists());
		// The year contains a letter O, so parsing fails before any layout is chosen.
		assertTrue(create(info("2O16", "01"), true).contains("nu este valida"));
		assertFalse(pdf.exists());
		assertTrue(create(info("2016", "01"), false).startsWith("Lipseste fisierul zip"));
		assertFalse(pdf.exists());
		}

	@Test
	public void formaProprietateEmptyForCodeThatIsNotANumber() throws Exception {
		Info info = info("2013", "06");
		// A code that is not a number yields an empty field rather than an error.
		info._fax = "SRL";
		assertEquals("", create(info, true));
		assertFields(new PdfReader(pdf.getPath()), "forma_proprietate", "");
		}
	}
