/*
 * Declares the exam metadata accessors that Test implements: nine strings plus an int duration and
 * a double passPersentage. Test.copy reads its source only through these getters, so any
 * implementation can supply the values; question and section access are not part of this
 * interface.
 */
package syvimex.mastertest.kernel;

public interface TestInterface
{
    void setExamName(String name);
    void setExamDescription(String description);
    void setExamDuration(int duration);
    void setExamPassPersentage(double passPersentage);
    void setExamInstructions(String instructions);
    void setExamVersion(String version);
    void setExamAuthor(String author);
    void setExamAuthorDescriptons(String authorDescriptons);
    void setExamAuthorEmail(String authorEmail);
    void setExamAuthorURL(String authorURL);
    void setExamTitle(String title);

    String getExamName();
    String getExamDescription();
    int getExamDuration();
    double getExamPassPersentage();
    String getExamInstructions();
    String getExamVersion();
    String getExamAuthor();
    String getExamAuthorDescriptons();
    String getExamAuthorEmail();
    String getExamAuthorURL();
    String getExamTitle();
}
