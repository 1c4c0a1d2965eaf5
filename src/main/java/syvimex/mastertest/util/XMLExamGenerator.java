/*
 * Turns a Test into an XML file: it builds a DOM tree with an Exam root holding the exam's
 * metadata, a Questions element with each question and its choices, and a Sections element, then
 * serialises it to the given file. All state is static: the document being built lives in a shared
 * field that each call replaces, and one flag, changed by the constructor or setCompretion,
 * decides whether every later call writes gzip-compressed or plain XML. The public overloads only
 * turn a file name into a File and pass on to generateXMLDocument.
 */
package syvimex.mastertest.util;

import com.sun.org.apache.xerces.internal.jaxp.DocumentBuilderFactoryImpl;
import com.sun.org.apache.xml.internal.serialize.OutputFormat;
import com.sun.org.apache.xml.internal.serialize.XMLSerializer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import syvimex.mastertest.kernel.Question;
import syvimex.mastertest.kernel.Test;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XMLExamGenerator {
	
	/**
	 * Static, so it starts false and plain XML is written until an instance is created; the
	 * constructor and setCompretion change it for all callers at once.
	 */
	private static boolean compretion;
	
    private static final String TAG_EXAM = "Exam";
    private static final String TAG_NAME = "Name";
    private static final String TAG_DESCRIPTION = "Description";
    private static final String TAG_DURATION = "Duration";
    private static final String TAG_INSTRUCTIONS = "Instructions";
    private static final String TAG_VERSION = "Version";
    private static final String TAG_MAX_QUESTIONS = "MaxQuestions";
    private static final String TAG_PASS_PERCENTAGE = "PassPercentage";
    private static final String TAG_QUESTIONS = "Questions";
    private static final String TAG_QUESTION = "Question";
    private static final String TAG_TYPE_ID = "TypeId";
    private static final String TAG_QUESTION_ID = "QuestionId";
    private static final String TAG_PROBLEM = "Problem";
    private static final String TAG_EXPLANATION = "Explanation";
    private static final String TAG_CHOICES = "Chioces";
    private static final String TAG_CHOICE = "Choice";
    private static final String TAG_SECTION_ID = "SectionId";
    private static final String TAG_ = ""; /*Template*/
    
    private static final String XML_VERSION = "1.0";
    private static final String XML_ENCODING = "UTF-8";
    
    /**
     * Replaced by each generateXMLDocument call and then handed to writeToOutputStream, so it
     * holds the last document built.
     */
    private static Document xmlDoc = null;
    private static String xmlStr   = null;
    
    public XMLExamGenerator() {
        compretion = true;
    }
       
    public static void generateXMLExam(Test exam, String fileName) throws IOException {
        generateXMLExam(exam, new File(fileName));
    }
    
    public static void generateXMLExam(Test exam, File examFile) throws IOException {
        generateXMLDocument(exam, examFile );
    }

    /**
     * Builds the tree in the order the elements appear in the file: metadata first, then
     * questions, then sections, and attaches the root to the document only after all of it is
     * filled.
     */
    protected static void generateXMLDocument(Test exam, File examFile ) throws IOException {
        try{
            // newInstance is a static method of DocumentBuilderFactory, so calling it through the
            // Xerces class returns the default JAXP factory.
            DocumentBuilderFactory dbFactory = DocumentBuilderFactoryImpl.newInstance();
            DocumentBuilder docBuilder = dbFactory.newDocumentBuilder();

            xmlDoc = docBuilder.newDocument();
        }catch(Exception e){
            System.out.println("Error " + e );
        }
        
        Element root = xmlDoc.createElement(TAG_EXAM);
        Element item = xmlDoc.createElement(TAG_NAME);
        item.appendChild(xmlDoc.createTextNode(exam.getExamName()));
        root.appendChild(item);

        item = xmlDoc.createElement(TAG_DESCRIPTION);
        // Description, instructions, problem, explanation and choice texts go in CDATA sections so
        // HTML markup is kept as written; the other values are text nodes, whose markup characters
        // the serialiser escapes.
        item.appendChild(xmlDoc.createCDATASection(exam.getExamDescription()));
        root.appendChild(item);

        item = xmlDoc.createElement(TAG_DURATION);
        item.appendChild(xmlDoc.createTextNode(String.valueOf(exam.getExamDuration())));
        root.appendChild(item);

        item = xmlDoc.createElement(TAG_PASS_PERCENTAGE);
        item.appendChild(xmlDoc.createTextNode(String.valueOf(exam.getExamPassPersentage())));
        root.appendChild(item);

        item = xmlDoc.createElement(TAG_INSTRUCTIONS);
        item.appendChild(xmlDoc.createCDATASection(exam.getExamInstructions()));
        root.appendChild(item);

        item = xmlDoc.createElement(TAG_VERSION);
        item.appendChild(xmlDoc.createTextNode(exam.getExamVersion()));
        root.appendChild(item);

        item = xmlDoc.createElement("Author");
        item.appendChild(xmlDoc.createTextNode(exam.getExamAuthor()));
        root.appendChild(item);

        item = xmlDoc.createElement("AuthorDescription");
        item.appendChild(xmlDoc.createTextNode(exam.getExamAuthorDescriptons()));
        root.appendChild(item);
        
        item = xmlDoc.createElement("AuthorEmail");
        item.appendChild(xmlDoc.createTextNode(exam.getExamAuthorEmail()));
        root.appendChild(item);

        item = xmlDoc.createElement("AuthorURL");
        item.appendChild(xmlDoc.createTextNode(exam.getExamAuthorURL()));
        root.appendChild(item);

        item = xmlDoc.createElement("Title");
        item.appendChild(xmlDoc.createTextNode(exam.getExamTitle()));
        root.appendChild(item);

        Element qitem = xmlDoc.createElement(TAG_QUESTIONS);
        // Each question becomes one Question element holding ID, Type, SectionIndex, Problem,
        // Toughness, an empty Exhibit, Explanation and Choices, in that order.
        for(int i =0; i< exam.getSize(); i++){
            item = xmlDoc.createElement(TAG_QUESTION);

            Element subitem = xmlDoc.createElement("ID");
            subitem.appendChild(xmlDoc.createTextNode(String.valueOf(exam.getQuestion(i).getID())));
            item.appendChild(subitem);

            subitem = xmlDoc.createElement("Type");
            subitem.appendChild(xmlDoc.createTextNode(String.valueOf(exam.getQuestion(i).getType())));
            item.appendChild(subitem);

            subitem = xmlDoc.createElement("SectionIndex");
            subitem.appendChild(xmlDoc.createTextNode(String.valueOf(exam.getQuestion(i).getSectionIndex())));
            item.appendChild(subitem);

            subitem = xmlDoc.createElement(TAG_PROBLEM);
            subitem.appendChild(xmlDoc.createCDATASection(exam.getQuestion(i).getProblem()));
            item.appendChild(subitem);

            subitem = xmlDoc.createElement("Toughness");
            // toughness is stored inverted on a 0..4 scale
            subitem.appendChild(xmlDoc.createTextNode(String.valueOf(4- Math.round(exam.getQuestion(i).getToughnees() * 4.0F))));
            item.appendChild(subitem);

            // The Exhibit element is always written with no content.
            subitem = xmlDoc.createElement("Exhibit");
            item.appendChild(subitem);

            subitem = xmlDoc.createElement(TAG_EXPLANATION);
            subitem.appendChild(xmlDoc.createCDATASection(exam.getQuestion(i).getExplanation()));
            item.appendChild(subitem);
            
            Question question = exam.getQuestion(i);
            
            Element choicesitem = xmlDoc.createElement("Choices");
            // Each choice becomes a Choice element with its value, comment and a true/false
            // validation flag.
            for(int j =0; j< question.getAnswerts().getSize(); j++){
                Element choiceitem = xmlDoc.createElement(TAG_CHOICE);
                        
                        Element choicevalueitem = xmlDoc.createElement("ChoiceValue");
                        choicevalueitem.appendChild(xmlDoc.createCDATASection(question.getAnswerts().getChoice(j).getChoiceValue()));
                        choiceitem.appendChild(choicevalueitem);
                        
                        Element choicecommentitem = xmlDoc.createElement("ChoiceComment");
                        choicecommentitem.appendChild(xmlDoc.createCDATASection(question.getAnswerts().getChoice(j).getChoiceComment()));
                        choiceitem.appendChild(choicecommentitem);
                        
                        Element choicevalidationitem = xmlDoc.createElement("ChoiceValidation");
                        // The validation number is rounded before the test, so 0.49 is written as
                        // "false" and 0.5 as "true".
                        if(Math.round(question.getAnswerts().getChoice(j).getChoiceValudation())!=0){
                            choicevalidationitem.appendChild(xmlDoc.createTextNode("true"));
                        }else{
                            choicevalidationitem.appendChild(xmlDoc.createTextNode("false"));
                        }
                        choiceitem.appendChild(choicevalidationitem);
                        
                choicesitem.appendChild(choiceitem);
            }
            item.appendChild(choicesitem);
            qitem.appendChild(item);
        }
                
        // Questions follows Title in the file because children are serialised in appendChild
        // order.
        root.appendChild(qitem);
        
        //сохраняем секцйии
        Element sectionsItem = xmlDoc.createElement("Sections");
        
        // Sections are written in list order, each with its name and description as plain text
        // nodes.
        for(int i = 0; i < exam.getSections().getSize(); i++){
            Element sectionItem = xmlDoc.createElement("Section");
            Element sectionNameItem = xmlDoc.createElement("SectionName");
            sectionNameItem.appendChild(xmlDoc.createTextNode(exam.getSections().getSection(i).getName()));
            
            Element sectionDescriptionItem = xmlDoc.createElement("SectionDescription");
            sectionDescriptionItem.appendChild(xmlDoc.createTextNode(exam.getSections().getSection(i).getDescription()));
            
            sectionItem.appendChild(sectionNameItem);
            sectionItem.appendChild(sectionDescriptionItem);
            
            sectionsItem.appendChild(sectionItem);
        }
        root.appendChild(sectionsItem);
        
        // A DOM document may have only one root element; appending a second would throw a
        // DOMException.
        xmlDoc.appendChild(root);

        writeToOutputStream(xmlDoc, examFile);
    }
    
    
/**
 * Serialises as UTF-8 XML with a 4-space indent, either gzip-compressed or plain depending on the
 * static flag. A write error is printed and passed on to the caller.
 */
private static void writeToOutputStream(Document xmlDoc, File outputFile) throws IOException {
    FileOutputStream fos = null;
    BufferedOutputStream bos = null;
    XMLSerializer xmlExamSerializer = null;
    OutputFormat outFormat = null;

    try {
        outFormat = new OutputFormat();
        outFormat.setEncoding(XML_ENCODING);
        outFormat.setVersion(XML_VERSION);
        outFormat.setIndenting(true);
        outFormat.setIndent(4);
        // Closing the outer stream closes the GZIPOutputStream, which writes the gzip trailer;
        // without that close the compressed file would be incomplete.
        if(compretion){
			BufferedOutputStream out = new BufferedOutputStream (new GZIPOutputStream(new FileOutputStream(outputFile)));
			xmlExamSerializer = new XMLSerializer(out, outFormat);
			xmlExamSerializer.serialize(xmlDoc);
			out.close();
        }else{
			// Plain branch: closing the buffered stream flushes the serialised bytes to the file.
			fos = new FileOutputStream(outputFile);
			bos = new BufferedOutputStream(fos);
			xmlExamSerializer = new XMLSerializer(bos, outFormat);
            xmlExamSerializer.serialize(xmlDoc);
            bos.close();
            fos.close();
		}
    } catch(IOException ioEx){
        System.out.println("Error " + ioEx );
        throw ioEx;
    }
}

	/**
	 * An instance method that writes the static flag, so one call changes the output format of
	 * every later generateXMLExam call.
	 */
	public void setCompretion(boolean compretion) {
		XMLExamGenerator.compretion = compretion;
	}

}
