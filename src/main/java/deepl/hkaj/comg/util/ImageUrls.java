/*
 * Supplies two fixed lists of remote image addresses, one from getBannerUrls and one from
 * getCoverUrls, plus a helper that draws a random int from a half-open range. Each list method
 * builds a new ArrayList on every call, so no state is shared between calls, and a caller may add
 * to, remove from or shuffle its copy freely. Positions are fixed by source order, so the same
 * index always names the same entry. Calling randomInt(0, list.size()) gives an index that is
 * valid for whichever list was fetched, since the upper bound is excluded.
 */
package deepl.hkaj.comg.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Holds no fields and only static methods, so it is used without creating an instance.
 */
public class ImageUrls {
    /**
     * Returns 39 banner addresses in a fixed order; because the order never changes between calls,
     * an index chosen once keeps pointing at the same image.
     */
    public static List<String> getBannerUrls(){
        // Building the list inside the method means a caller's edits never show up in the list
        // returned by a later call.
        List<String> list = new ArrayList<>();
        // Entries are plain strings with no checking; some carry query strings or path suffixes
        // that are passed along untouched, so each must be kept exactly as written.
        list.add("https://pic.rmb.bdstatic.com/bjh/down/2b13d7902ea57dc021d208270df42b59.jpeg");
        list.add("https://pic.rmb.bdstatic.com/bjh/down/301acc9c8f5594ee38626e12ec0ac875.jpeg");
        list.add("https://pic.rmb.bdstatic.com/bjh/down/f04e486a559aa407989e790772231838.png");
        list.add("https://img1.baidu.com/it/u=3876289514,2020217071&fm=253&fmt=auto&app=120&f=JPEG?w=750&h=500");
        list.add("https://copyright.bdstatic.com/vcg/edit/e367fddaa05dae23ab0d63e85d386244.jpg@wm_1,k_cGljX2JqaHdhdGVyLmpwZw==");
        list.add("https://pic.rmb.bdstatic.com/bjh/down/4da37bd5a9936738f2968963569cb9b2.jpeg");
        list.add("https://img0.baidu.com/it/u=1823863044,3686088367&fm=253&fmt=auto&app=138&f=JPEG?w=801&h=500");
        list.add("https://t8.baidu.com/it/u=1716053488,4082555506&fm=193");
        list.add("https://txt39-1.book118.com/2018/0316/book157535/157534899.jpg");
        list.add("https://img2.baidu.com/it/u=1576680733,60575855&fm=253&fmt=auto&app=138&f=JPEG?w=778&h=500");
        list.add("https://gips2.baidu.com/it/u=3010264398,395070361&fm=3074&app=3074&f=JPEG");
        list.add("https://gips3.baidu.com/it/u=1509536304,1949419131&fm=3074&app=3074&f=JPEG");
        list.add("https://gips3.baidu.com/it/u=3835851911,1910445293&fm=3074&app=3074&f=JPEG");
        list.add("https://gips3.baidu.com/it/u=3799930050,1723197266&fm=3074&app=3074&f=JPEG");
        list.add("https://img0.baidu.com/it/u=4041340314,1943968736&fm=253&fmt=auto&app=120&f=JPEG?w=1249&h=800");
        list.add("https://pic.cyol.com/img/20210409/img_9600ad2676c8ec48ec94a1adf8c8e69b8930.png");
        list.add("https://img0.baidu.com/it/u=794159726,3917528593&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500");
        list.add("https://p9.itc.cn/q_70/images03/20210408/413aeb988b344556a15d1b4bb5acd7d1.png");
        list.add("https://pic.rmb.bdstatic.com/bjh/news/7ceabd4cca5dc8e1da97a2cd2df7d790.jpeg");
        list.add("https://bkimg.cdn.bcebos.com/pic/1ad5ad6eddc451da81cb3ba80bb04566d01609249469");
        list.add("https://img2.baidu.com/it/u=1479811243,2687215037&fm=253&fmt=auto&app=138&f=JPEG?w=750&h=500");
        list.add("https://img1.baidu.com/it/u=2042973994,4154935837&fm=253&fmt=auto&app=138&f=JPEG?w=600&h=400");
        list.add("https://material.images.yotopic.com/38/10/381090539078029312/cover.jpg%21p3");
        list.add("https://b0.bdstatic.com/cf44b4093e1bdb205c747af9ef8e41cb.jpg");
        list.add("https://b0.bdstatic.com/50e99e3b797e50ba234507423d6199d6.jpg");
        list.add("https://b0.bdstatic.com/37cc6e8770edd8a63d477d7a5efabe62.jpg");
        list.add("https://b0.bdstatic.com/3233a0b9dc5515a20ef723a17fb4f2f9.jpg");
        list.add("https://b0.bdstatic.com/afdf8ec2c0d4fedd166b0f6dc9502ba7.jpg");
        list.add("https://iknow-pic.cdn.bcebos.com/b21bb051f8198618e4acf21a58ed2e738ad4e641");
        list.add("https://img1.baidu.com/it/u=1690545000,714884654&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=707");
        list.add("https://bj.bcebos.com/miaobi/output/temp/imgs/8781534462801778766/bdba5a17-9241-41cf-be5b-549643f4d264.png");
        list.add("https://bj.bcebos.com/miaobi/output/temp/imgs/8781534462801778766/efe87023-ae35-4f26-a111-cfd6dab0ffca.png");
        list.add("https://bj.bcebos.com/miaobi/output/temp/imgs/8781534462801778766/0e693c93-8225-4c28-bbe6-64b19b2376a9.png");
        list.add("https://bj.bcebos.com/miaobi/output/temp/imgs/8781534462801778766/82e990bf-9d22-462c-afef-6458a7ea4eae.png");
        list.add("https://bj.bcebos.com/miaobi/output/temp/imgs/8781534462801778766/69972648-b585-494b-925a-75ce34f4f5a3.png");
        list.add("https://bj.bcebos.com/miaobi/output/temp/imgs/8781534462801778766/66498769-9f84-4ae4-a482-a69116c50f81.png");
        list.add("https://bj.bcebos.com/miaobi/output/temp/imgs/8781534462801778766/e1c1fe06-ab10-4f25-8a7c-7bac49a36616.png");
        list.add("https://bj.bcebos.com/miaobi/output/temp/imgs/8781534462801778766/e65d4c72-5e64-4d53-b693-4da888711fd1.png");
        list.add("https://pic.rmb.bdstatic.com/bjh/bb816b6d2110/241220/6c8675f1f37d8c56f0c2d4234bbb6e15.jpeg");
        // The caller owns the returned list and may change it without affecting anyone else.
        return list;
    }

    // 返回 [min, max) 范围内的随机数
    public static int randomInt(int min,int max){
        // A new Random is created on each call, and no generator is kept between calls.
        Random rand = new Random();
        // nextInt needs a positive bound, so max must be greater than min or an
        // IllegalArgumentException is thrown; for example, min 3 and max 7 give nextInt(4), which
        // yields 0..3 and is shifted to 3..6. If the range is wider than an int can hold, max -
        // min wraps to a negative bound and also throws.
        int randomNum = rand.nextInt((max - min)) + min;
        return randomNum;
    }

    /**
     * Returns 36 cover addresses built the same way as the banner list; the two groups split by
     * the blank line end up in one list in source order.
     */
    public static List<String> getCoverUrls(){
        List<String> list = new ArrayList<>();
        list.add("https://img2.baidu.com/it/u=3710030235,2021184519&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889");
        list.add("https://img0.baidu.com/it/u=905842911,2030826634&fm=253&app=120&f=JPEG?w=800&h=1422");
        list.add("https://img1.baidu.com/it/u=693336841,176951340&fm=253&app=120&f=JPEG?w=800&h=1422");
        list.add("https://img1.baidu.com/it/u=916324313,3033767183&fm=253&app=120&f=JPEG?w=800&h=1422");
        list.add("https://img1.baidu.com/it/u=2880460948,2126521579&fm=253&app=120&f=JPEG?w=800&h=1422");
        list.add("https://img2.baidu.com/it/u=1756617516,3829866375&fm=253&app=138&f=JPEG?w=889&h=500");
        list.add("https://img1.baidu.com/it/u=236426527,233338320&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=500");
        list.add("https://pic.rmb.bdstatic.com/bjh/bb8190516b39/250212/88e5d3d33a196893967444b5c6a27ced.jpeg?for=bg");
        list.add("https://img2.baidu.com/it/u=2595413547,3659854212&fm=253&fmt=auto&app=120&f=JPEG?w=600&h=600");
        list.add("https://img0.baidu.com/it/u=2138920444,1616630941&fm=253&fmt=auto&app=138&f=JPEG?w=750&h=500");
        list.add("https://img1.baidu.com/it/u=1130015575,738236132&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500");
        list.add("https://img0.baidu.com/it/u=3351225673,990860158&fm=253&app=138&f=JPEG?w=500&h=500");
        list.add("https://globalimg.sucai999.com/preimg/DBC456/700/DBC456/107/c5d9886288074f11f4911abf244b15a.jpg");
        list.add("https://img0.baidu.com/it/u=845331596,4192071565&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1067");
        list.add("https://img1.baidu.com/it/u=899496701,1588169365&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889");
        list.add("https://img0.baidu.com/it/u=1573328173,4286991850&fm=253&fmt=auto&app=138&f=JPEG?w=333&h=500");
        list.add("https://q7.itc.cn/images01/20241226/050b099144244fcd88524addb6a41a45.jpeg");
        list.add("https://miaobi-lite.bj.bcebos.com/miaobi/5mao/b%27LV8xNzMyNzM5Mjk5LjgzNDgzMDVfMTczMjczOTMwMS4wOTc2ODg3%27/1.png");
        list.add("https://qhrenderpicoss.kujiale.com/r/2021/05/30/L4D1115ENDDV7UWZAOEJKVNWPSLX3WKSI8_1000x1000.jpg");
        list.add("https://img95.699pic.com/xsj/0f/k9/uv.jpg%21/fh/300");

        // This second group continues the same list from index 20, so inserting an entry above it
        // shifts the position of every later cover.
        list.add("https://cdn.pixabay.com/photo/2023/01/01/23/37/woman-7691013_640.jpg");
        list.add("https://cdn.pixabay.com/photo/2022/11/08/07/53/desk-7577945_640.jpg");
        list.add("https://cdn.pixabay.com/photo/2023/03/06/14/27/man-7833615_640.jpg");
        list.add("https://cdn.pixabay.com/photo/2020/02/05/14/39/books-4821356_640.png");
        list.add("https://cdn.pixabay.com/photo/2017/03/27/19/16/buckled-book-2180047_640.jpg");
        list.add("https://cdn.pixabay.com/photo/2015/12/05/08/25/fantasy-1077863_640.jpg");
        list.add("https://cdn.pixabay.com/photo/2020/09/24/16/50/board-5599231_640.png");
        list.add("https://cdn.pixabay.com/photo/2024/08/30/10/15/woman-9009013_640.png");
        list.add("https://cdn.pixabay.com/photo/2022/05/20/17/19/background-7209894_640.jpg");
        list.add("https://cdn.pixabay.com/photo/2023/05/06/01/33/llama-7973391_640.jpg");
        list.add("https://cdn.pixabay.com/photo/2023/05/06/01/34/turtle-7973401_640.jpg");
        list.add("https://cdn.pixabay.com/photo/2024/04/24/06/59/ai-generated-8716768_640.jpg");
        list.add("https://cdn.pixabay.com/photo/2022/11/11/13/32/e-book-7584995_640.png");
        list.add("https://cdn.pixabay.com/photo/2024/04/05/16/51/ai-generated-8677776_640.png");
        list.add("https://cdn.pixabay.com/photo/2025/06/02/15/05/woman-9637364_640.jpg");
        list.add("https://cdn.pixabay.com/photo/2024/04/16/09/10/ai-generated-8699528_640.jpg");
        return list;
    }
}
