// Exemplu care face partea programului gazda: citeste atributele declaratiei XML intr-un dec.Info
// si cere plug-in-ului S1005 PDF-ul declaratiei, cu zip-ul atasat.
// Utilizare: HostExample <declaratie.xml> <fisier.zip sau ""> <fisier.pdf>

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.NamedNodeMap;

import dec.Info;

public class HostExample {
	public static void main(String[] args) throws Exception {
		if (args.length != 3) {
			System.err.println("Utilizare: HostExample <declaratie.xml> <fisier.zip sau \"\"> <fisier.pdf>");
			System.exit(2);
			}
		NamedNodeMap attrs = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(args[0])).getDocumentElement().getAttributes();
		Info info = new Info();
		for (int i = 0; i < attrs.getLength(); i++)
			info.setValue(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
		// Argument order is info, PDF, XML, zip, unlike the command line; an empty zip argument is
		// passed on unchanged.
		String txt = new s1005.PdfCreator().createPdf(info, args[2], args[0], args[1]);
		// Null or empty means success; any other text is the error message, and the exit code is
		// 1.
		if (txt != null && !txt.isEmpty()) {
			System.err.println(txt);
			System.exit(1);
			}
		System.out.println("PDF creat: " + new File(args[2]).getAbsolutePath());
		}
	}
