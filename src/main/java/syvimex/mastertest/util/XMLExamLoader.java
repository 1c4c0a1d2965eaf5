package syvimex.mastertest.util;

import com.sun.org.apache.xerces.internal.parsers.DOMParser;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Vector;
import java.util.zip.GZIPInputStream;

import syvimex.mastertest.kernel.Choice;
import syvimex.mastertest.kernel.Question;
import syvimex.mastertest.kernel.Section;
import syvimex.mastertest.kernel.Test;
import syvimex.util.CodeToURL;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Класс, осуществляющий чтение файла тестирования из XML формата с поддержкой
 * GZIP компрессии
 * 
 * Автоматически определяет с помощью какой компрессией (GZIP или нет)
 * сохранен файл.
 * 
 * Позваляет читать тест на сервере @see syvimex.mastertest.util.FileClient
 */
public class XMLExamLoader {

	private Vector  examNodeList;
	private Vector  questionNodeList;
	private Test exam;
	
	/**
	 * compress decides whether loadExamStream wraps the stream in GZIPInputStream. loadExam sets
	 * it before each attempt.
	 */
	private boolean compress;
	/**
	 * compressType records the format of the last successful load: false for plain XML, true for
	 * GZIP. Before any load both flags are true.
	 */
	private boolean compressType;
	
	private URL urlNet=null;
	/**
	 * Set by loadExamServer and cleared by loadExamURL, so each load reads from the source it
	 * was given.
	 */
	private FileClient fileClient=null;
	private String fileName=null;
	
	/**
	 * Конструктор класса
	 */
	public XMLExamLoader() {
		examNodeList=new Vector();
		examNodeList.addElement("Name");
		examNodeList.addElement("Description");
		examNodeList.addElement("Duration");
		examNodeList.addElement("PassPercentage");
		examNodeList.addElement("Instructions");
		examNodeList.addElement("Version");
		examNodeList.addElement("Author");
		examNodeList.addElement("AuthorDescription");
		examNodeList.addElement("AuthorEmail");
		examNodeList.addElement("AuthorURL");
		examNodeList.addElement("Title");

		questionNodeList=new Vector();
		questionNodeList.addElement("ID");
		questionNodeList.addElement("Problem");
		questionNodeList.addElement("Type");
		questionNodeList.addElement("SectionIndex");
		questionNodeList.addElement("Toughness");
		questionNodeList.addElement("Comments");
		questionNodeList.addElement("Exhibit");
		questionNodeList.addElement("Explanation");
		questionNodeList.addElement("Choices");
		compress=true;
		compressType=true;
	}

	/**
	 * Загрузка теста из файла полное имя которого  в параметре
	 * @param file полное имя файла 
	 * @return Test загруженный тест из файла
	 */
	public Test loadExam(File file) throws Exception{
		return loadExam("file:///"+CodeToURL.toURL(file.getAbsolutePath()) );
	}
	
	/**
	 * Загрузка теста из файла расположение которого в параметре url
	 * @param url полное имя файла в виде URL
	 * @return Test загруженный тест из файла
	 */
	public Test loadExam(String url) throws Exception{
		URL urlNet=new URL(url);
		return loadExamURL(urlNet);
	}
    /**
    * Закрузка теста по адресу 
    * @param urlNet - адрес проекта в виде URL
    * @return Test загруженный тест из файла
    * @throws  Exception
    */
	public Test loadExamURL(URL urlNet) throws Exception{
		this.urlNet=urlNet;
		fileClient=null;
		return loadExam();
	}
    /**
     * Закрузка теста на сервере 
     * @param host - сервер на котором расположен проект
     * @param port -  порт сервера
     * @param password -  пароль доступа
     * @param fileName - имя файла
     * @return Test загруженный тест из файла
     * @throws  Exception
     */
	public Test loadExamServer(String host,int port,String password, String fileName) throws Exception{
		this.fileName=new String(fileName);
		fileClient=new FileClient(host,port,password);
		return loadExam();
	}
	/**
	 * Закрузка теста 
	 * @return Test - загруженный тест из файла
	 */
	private Test loadExam() throws Exception{
    // Plain XML is tried first and GZIP second. The source is reopened for each attempt because
    // the first may have consumed part of the stream. Any exception in an attempt, including a
    // parse or number error, just moves on, so a file that fails both ways ends in an Exception
    // whose cause is the first attempt's error, with the second's added as suppressed.
    boolean f=false;	
    Exception cause=null;
	
	if (!f)
	   	try { 
			setCompress(false);
			if(fileClient==null) 
				loadExamStream(urlNet.openStream()); 
			else {
				fileClient.Open(fileName);
				loadExamStream(fileClient.getInputStream());
			}
			f=true;
	    	 compressType=false;}
	       catch (Exception e) { cause=e; }
	if (!f)   
		try { 
			setCompress(true);
		    if(fileClient==null) 
		      	loadExamStream(urlNet.openStream());  
		    else {
		    	fileClient.Open(fileName);
		    	loadExamStream(fileClient.getInputStream());
		    } 
		    f=true;
		    compressType=true;
		  }
	    catch (Exception e) { cause.addSuppressed(e); }
	
	if(!f) throw new Exception(cause.toString(), cause);
    	return exam;
	}
	
	
	/**
	 * Метод загрузки теста из потока
	 * @param inputStream
	 */
	private void loadExamStream(InputStream inputStream) throws Exception{
	
 	// The encoding applies to the bytes after decompression, so it holds for both formats.
 	InputSource inputSource=new InputSource(); 
 	inputSource.setEncoding("UTF-8");
 	if(compress) 
 		inputSource.setByteStream(new BufferedInputStream(new GZIPInputStream(inputStream)));
    else 
    	inputSource.setByteStream(new BufferedInputStream(inputStream));	
    
    DOMParser parser=new DOMParser();	
    // запрет загрузки внешних сущностей и DTD
    parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
    parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    parser.parse(inputSource); 
    Document doc=parser.getDocument();
    // A new Test is made for each attempt, so a half-filled result from a failed plain-XML pass is
    // dropped.
    exam=new Test();
    processNode(doc);
    if(exam.getSize()!=-1) 
      	exam.setIndex(0);
    }

    /**
     *  Определение типа Node
     */ 
    private void processNode(Node node){
	// Only the direct children of the root element are examined: exam fields, Questions and
	// Sections. The root element's own name is not checked, and deeper elements are reached only
	// through those handlers.
	if (node.getNodeType()== Node.DOCUMENT_NODE) {
	    NodeList listChildren = node.getChildNodes();
	    if (listChildren != null) {
	      for (int i=0; i<listChildren.getLength(); i++) 
		processNode(listChildren.item(i));
	    }    
	}
	else
	  if (node.getNodeType()== Node.ELEMENT_NODE) {            //Element 	node
	      NodeList listChildren = node.getChildNodes();
	      if (listChildren != null) {
		  for(int i=0;i<listChildren.getLength();i++){ 
		      if(examNodeList.indexOf(listChildren.item(i).getNodeName())>-1) 
			  processExamNodeElement(listChildren.item(i));
		      else if(listChildren.item(i).getNodeName().equals("Questions"))
			  processQuestions(listChildren.item(i));
		      else if(listChildren.item(i).getNodeName().equals("Sections"))
			  processSections(listChildren.item(i));
		  }   
	      }
	  }  
	
	}
    /**
     * Установить компреицю файлв
     * @param mode - парметр признака компрессии при сохранении файла
     */
    public void setCompress(boolean mode){
    	compress=mode;
    }
    /**
     * Получить  параметр компреицю файла
     * @return boolean - признака компрессии
     */
    public boolean getCompress(){
    	return compress;
    }   
   
    /**
     * Получить  параметр типа матода  компреицю файла
     * @return boolean - типа матода компрессии
     */
    public boolean getCompressType(){
    	return compressType;
    }
    
    private void processNodeElement(Node node){
    if(node.getChildNodes().getLength()>0) {
	NodeList listChildren = node.getChildNodes();
    }
    }

    private String getNodeElementValue(Node node){
    if(node.getChildNodes().getLength()>0) {
    	// Returns the value of the first child only. Text split into several nodes, such as around
    	// a CDATA section, yields just its first part. Returns null when the element has no
    	// children.
    	return node.getChildNodes().item(0).getNodeValue();
	}
    return null; 
    }
   
    private void processExamNodeElement(Node node){
	if(node.getChildNodes().getLength()>0) {
	    NodeList listChildren = node.getChildNodes();
	    // An element with no child nodes is skipped, so the Test keeps its own value for that
	    // field. Duration must parse as int and PassPercentage as float, or NumberFormatException
	    // aborts the attempt.
	    if(node.getNodeName().equals("Name")) exam.setExamName(listChildren.item(0).getNodeValue());
		else
		if(node.getNodeName().equals("Description")) exam.setExamDescription(listChildren.item(0).getNodeValue());
		else
		if(node.getNodeName().equals("Duration")) exam.setExamDuration(Integer.parseInt(listChildren.item(0).getNodeValue()));
		else
		if(node.getNodeName().equals("PassPercentage")) exam.setExamPassPersentage(Float.parseFloat(listChildren.item(0).getNodeValue()));
		else
		if(node.getNodeName().equals("Instructions")) exam.setExamInstructions(listChildren.item(0).getNodeValue()); 
		else
		if(node.getNodeName().equals("Version")) exam.setExamVersion(listChildren.item(0).getNodeValue());
		else
		if(node.getNodeName().equals("Author")) exam.setExamAuthor(listChildren.item(0).getNodeValue());
		else
		if(node.getNodeName().equals("AuthorDescription")) exam.setExamAuthorDescriptons(listChildren.item(0).getNodeValue());
		else
		if(node.getNodeName().equals("AuthorEmail")) exam.setExamAuthorEmail(listChildren.item(0).getNodeValue());
		else
		if(node.getNodeName().equals("AuthorURL")) exam.setExamAuthorURL(listChildren.item(0).getNodeValue());
		else
		if(node.getNodeName().equals("Title")) exam.setExamTitle(listChildren.item(0).getNodeValue());
        }
    }

    protected void processQuestions(Node node){
	if(node.getChildNodes().getLength()>0) {
	    NodeList listChildren = node.getChildNodes();
	    for(int i=0;i<listChildren.getLength();i++){ 
		// Only Question children are taken, so whitespace text and other elements between them are
		// skipped. Questions are added in document order.
		if(listChildren.item(i).getNodeName().equals("Question")) exam.add(getQuestion(listChildren.item(i)));
	    }  
	}
    }
   
    protected Question getQuestion(Node node){
    	Question question=new Question(); 
		if(node.getChildNodes().getLength()>0) {
			NodeList listChildren = node.getChildNodes();
			for(int i=0;i<listChildren.getLength();i++){ 
				// An empty ID, Type, SectionIndex or Toughness element passes null to
				// Integer.parseInt, which throws NumberFormatException and fails the whole
				// attempt.
				if(listChildren.item(i).getNodeName().equals("ID")) question.setID(Integer.parseInt(getNodeElementValue(listChildren.item(i))));
				else if(listChildren.item(i).getNodeName().equals("Type")) question.setType(Integer.parseInt(getNodeElementValue(listChildren.item(i))));
				else if(listChildren.item(i).getNodeName().equals("SectionIndex"))question.setSectionIndex(Integer.parseInt(getNodeElementValue(listChildren.item(i))));
				else if(listChildren.item(i).getNodeName().equals("Toughness"))question.setToughnees((4-Integer.parseInt(getNodeElementValue(listChildren.item(i))))/4f);
				else if(listChildren.item(i).getNodeName().equals("Problem"))question.setProblem(getNodeElementValue(listChildren.item(i)));
				else if(listChildren.item(i).getNodeName().equals("Comments"));
				else if(listChildren.item(i).getNodeName().equals("Exhibit"));
				else if(listChildren.item(i).getNodeName().equals("Explanation"))question.setExplanation(getNodeElementValue(listChildren.item(i)));
				else if(listChildren.item(i).getNodeName().equals("Choices")){
					NodeList listChildrenAnsverts = listChildren.item(i).getChildNodes();
					for(int j=0;j<listChildrenAnsverts.getLength();j++){ 
						if(listChildrenAnsverts.item(j).getNodeName().equals("Choice")){
							Choice choice=new Choice();
							// The Choice is added before its fields are filled. Its children are
							// read in document order, and a repeated child overwrites the earlier
							// value.
							question.getAnswerts().add(choice);
							NodeList choiceAnsvert = listChildrenAnsverts.item(j).getChildNodes();
							for(int k=0;k<choiceAnsvert.getLength();k++){
								if(choiceAnsvert.item(k).getNodeName().equals("ChoiceValue"))choice.setChoiceValue(getNodeElementValue(choiceAnsvert.item(k)));
								else if(choiceAnsvert.item(k).getNodeName().equals("ChoiceComment"))choice.setChoiceComment(getNodeElementValue(choiceAnsvert.item(k)));
								else if(choiceAnsvert.item(k).getNodeName().equals("ChoiceValidation")){
									// Only the exact text "true" marks a choice as correct (1).
									// Any other text, including "TRUE", gives 0.
									String str=getNodeElementValue(choiceAnsvert.item(k));
									if(str.equals("true")) choice.setChoiceValudation(1);
									else  choice.setChoiceValudation(0);
								}
							}
						}
					}   
				}
			}
		}
		return question;
    }
    
    protected void processSections(Node node){
    	NodeList listChildrenSections = node.getChildNodes();
    	for(int i=0;i<listChildrenSections.getLength();i++){
    		// Each Section element becomes one Section, even if it has no SectionName or
    		// SectionDescription.
    		if(listChildrenSections.item(i).getNodeName().equals("Section")){
    			NodeList listChildrenSection = listChildrenSections.item(i).getChildNodes();
    			Section section=new Section();
    			for(int j=0;j<listChildrenSection.getLength();j++){
    				if(listChildrenSection.item(j).getNodeName().equals("SectionName"))section.setName(getNodeElementValue(listChildrenSection.item(j)));
    				else if(listChildrenSection.item(j).getNodeName().equals("SectionDescription"))section.setDescription(getNodeElementValue(listChildrenSection.item(j)));
    			}
    			exam.getSections().add(section);
    		}
    	}
    	
    	// With at least one section, the section cursor is placed on the first one.
    	if(exam.getSections().getSize()!=0) 
          	exam.getSections().setIndex(0);
    }

   

}
